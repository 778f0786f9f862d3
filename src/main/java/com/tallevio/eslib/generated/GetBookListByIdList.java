/*
 * Request for GetBookListByIdList carrying one string, idList, sent as the only body property.
 */
package com.tallevio.eslib.generated;

import org.ksoap2.serialization.SoapObject;

public class GetBookListByIdList 
{
	private static final String NAMESPACE = "http://tempuri.org/";
	private static final String METHOD_NAME = "GetBookListByIdList";

	public String idList;

	public SoapObject GetSoapParams() 
	{
		SoapObject Params = new SoapObject(NAMESPACE, METHOD_NAME);
		// Added as it stands; this class neither splits nor checks the string.
		Params.addProperty("idList", this.idList);

	    return Params;
	}
	
	public String GetSoapAction() { return NAMESPACE+"GetBookListByIdList"; }

}
