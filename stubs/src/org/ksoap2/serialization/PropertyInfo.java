/*
 * Stand-in for ksoap2's PropertyInfo (ksoap2 is not served here): the element name and the type
 * of one property of a KvmSerializable.
 */
package org.ksoap2.serialization;

public class PropertyInfo {

	public static final Class INTEGER_CLASS = Integer.class;

	public String name;
	/** The Class that the property's element is read as. */
	public Object type;
}
