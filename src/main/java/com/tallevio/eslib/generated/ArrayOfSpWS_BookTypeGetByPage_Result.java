/*
 * SOAP literal array of spWS_BookTypeGetByPage_Result items; the item descriptor names each
 * element and register maps array and item types together.
 */
package com.tallevio.eslib.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfSpWS_BookTypeGetByPage_Result extends LiteralArrayVector {


	public ArrayOfSpWS_BookTypeGetByPage_Result() {
		super();
	}

	@Override
	protected String getItemDescriptor() {
		return "spWS_BookTypeGetByPage_Result";
	}

	@Override
	protected Class getElementClass() {
		return new spWS_BookTypeGetByPage_Result().getClass();
	}

	public void register(SoapSerializationEnvelope soapEnvelope) {
		soapEnvelope.addMapping("http://tempuri.org/", "ArrayOfSpWS_BookTypeGetByPage_Result", getClass());
		new spWS_BookTypeGetByPage_Result().register(soapEnvelope);
	}
}
