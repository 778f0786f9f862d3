/*
 * Typed SOAP literal array of spWS_BookGetByByPage_Result items; register maps the array in the
 * tempuri namespace and then has an item instance register its own mapping.
 */
package com.tallevio.eslib.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfSpWS_BookGetByByPage_Result extends LiteralArrayVector<spWS_BookGetByByPage_Result> {


	public ArrayOfSpWS_BookGetByByPage_Result() {
		super();
	}

	@Override
	protected String getItemDescriptor() {
		return "spWS_BookGetByByPage_Result";
	}

	@Override
	protected Class getElementClass() {
		return new spWS_BookGetByByPage_Result().getClass();
	}

	public void register(SoapSerializationEnvelope soapEnvelope) {
		soapEnvelope.addMapping("http://tempuri.org/", "ArrayOfSpWS_BookGetByByPage_Result", getClass());
		new spWS_BookGetByByPage_Result().register(soapEnvelope);
	}
}
