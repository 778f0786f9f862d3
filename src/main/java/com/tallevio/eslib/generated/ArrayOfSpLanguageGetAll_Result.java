/*
 * SOAP literal array of spLanguageGetAll_Result items; register maps the array name and delegates
 * item registration so the envelope can decode both.
 */
package com.tallevio.eslib.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfSpLanguageGetAll_Result extends LiteralArrayVector {


	public ArrayOfSpLanguageGetAll_Result() {
		super();
	}

	@Override
	protected String getItemDescriptor() {
		return "spLanguageGetAll_Result";
	}

	@Override
	protected Class getElementClass() {
		return new spLanguageGetAll_Result().getClass();
	}

	public void register(SoapSerializationEnvelope soapEnvelope) {
		soapEnvelope.addMapping("http://tempuri.org/", "ArrayOfSpLanguageGetAll_Result", getClass());
		new spLanguageGetAll_Result().register(soapEnvelope);
	}
}
