/*
 * Request for GetAuthortListByPage: GetSoapParams packs language, numPage and nbrRows as int
 * properties of a SoapObject named after the operation, and GetSoapAction returns the namespace
 * followed by the operation name.
 */
package com.tallevio.eslib.generated;

import org.ksoap2.serialization.SoapObject;

public class GetAuthortListByPage
{
   	private static final String NAMESPACE = "http://tempuri.org/";
	private static final String METHOD_NAME = "GetAuthortListByPage";

	public int language;
	public int numPage;
	public int nbrRows;

	public SoapObject GetSoapParams() 
	{
		SoapObject Params = new SoapObject(NAMESPACE, METHOD_NAME);
		Params.addProperty("language", this.language);
		Params.addProperty("numPage", this.numPage);
		Params.addProperty("nbrRows", this.nbrRows);

	    return Params;
	}
	
	public String GetSoapAction() { return NAMESPACE+"GetAuthortListByPage"; }


}
