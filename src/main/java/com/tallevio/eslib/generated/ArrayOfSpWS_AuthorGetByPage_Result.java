/*
 * SOAP literal array of spWS_AuthorGetByPage_Result items; the item element name, item class and
 * namespace mapping together let the envelope read author page results.
 */
package com.tallevio.eslib.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfSpWS_AuthorGetByPage_Result extends LiteralArrayVector {


	public ArrayOfSpWS_AuthorGetByPage_Result() {
		super();
	}

	@Override
	protected String getItemDescriptor() {
		return "spWS_AuthorGetByPage_Result";
	}

	@Override
	protected Class getElementClass() {
		return new spWS_AuthorGetByPage_Result().getClass();
	}

	public void register(SoapSerializationEnvelope soapEnvelope) {
		soapEnvelope.addMapping("http://tempuri.org/", "ArrayOfSpWS_AuthorGetByPage_Result", getClass());
		new spWS_AuthorGetByPage_Result().register(soapEnvelope);
	}
}
