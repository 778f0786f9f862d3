/*
 * Request for GetBookTypetListByPage: GetSoapParams adds parentBookTypeId, language, numPage and
 * nbrRows as int properties, and GetSoapAction returns the namespace followed by the operation
 * name.
 */
package com.tallevio.eslib.generated;

import org.ksoap2.serialization.SoapObject;

public class GetBookTypetListByPage 
{
	private static final String NAMESPACE = "http://tempuri.org/";
	private static final String METHOD_NAME = "GetBookTypetListByPage";

	public int parentBookTypeId;
	public int language;
	public int numPage;
	public int nbrRows;

	public SoapObject GetSoapParams() {
	 SoapObject Params = new SoapObject(NAMESPACE, METHOD_NAME);

	Params.addProperty("parentBookTypeId", this.parentBookTypeId);
	Params.addProperty("language", this.language);
	Params.addProperty("numPage", this.numPage);
	Params.addProperty("nbrRows", this.nbrRows);

	        return Params;}
	
	public String GetSoapAction() { return NAMESPACE+"GetBookTypetListByPage"; }

}
