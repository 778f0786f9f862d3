/*
 * Shared base for the SOAP-serialisable types, holding the service's XML namespace.
 */
package com.tallevio.eslib.generated;

import org.ksoap2.serialization.KvmSerializable;

public abstract class BaseObject implements KvmSerializable {

	protected static final String NAMESPACE = "http://tempuri.org/";
}
