package com.tallevio.eslib.generated;

import org.ksoap2.serialization.SoapObject;

/**
 * Request body for the language list; the operation takes no parameters.
 */
public class GetAllLanguageList 
{
	private static final String NAMESPACE = "http://tempuri.org/";
	private static final String METHOD_NAME = "GetAllLanguageList";

	public SoapObject GetSoapParams() 
	{
	    return new SoapObject(NAMESPACE, METHOD_NAME);
	}
	
	public String GetSoapAction() { return NAMESPACE+"GetAllLanguageList"; }

}
