/*
 * SOAP literal array of spBookGetByIdList_Result items; registering it maps both the array and its
 * item type in the tempuri namespace for deserialisation.
 */
package com.tallevio.eslib.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfSpBookGetByIdList_Result extends LiteralArrayVector {


	public ArrayOfSpBookGetByIdList_Result() {
		super();
	}

	@Override
	protected String getItemDescriptor() {
		return "spBookGetByIdList_Result";
	}

	@Override
	protected Class getElementClass() {
		return new spBookGetByIdList_Result().getClass();
	}

	public void register(SoapSerializationEnvelope soapEnvelope) {
		soapEnvelope.addMapping("http://tempuri.org/", "ArrayOfSpBookGetByIdList_Result", getClass());
		new spBookGetByIdList_Result().register(soapEnvelope);
	}
}
