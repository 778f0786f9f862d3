package com.tallevio.eslib.generated;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Base of the ArrayOf… classes: a SOAP array read as a list. Its one property is the repeated
 * child element named getItemDescriptor(), read as getElementClass(); each such element read is
 * added as one item.
 */
public abstract class LiteralArrayVector<T> extends ArrayList<T> implements KvmSerializable {

	protected abstract String getItemDescriptor();

	protected abstract Class getElementClass();

	/**
	 * There is only property 0, the list itself, whatever the index.
	 */
	public Object getProperty(int index) {
		return this;
	}

	public int getPropertyCount() {
		return 1;
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = getItemDescriptor();
		info.type = getElementClass();
	}

	/**
	 * Called once for each array element read, so elements are appended in document order. The
	 * cast is unchecked, so an element of another type fails only when it is read back as T.
	 */
	@SuppressWarnings("unchecked")
	public void setProperty(int index, Object value) {
		add((T) value);
	}
}
