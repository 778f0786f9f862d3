/*
 * Request for GetBookListByPage: the six public fields are added to the body SoapObject in the
 * order type, entityId, name, language, numPage, nbrRows, and GetSoapAction appends the operation
 * name to the namespace.
 */
package com.tallevio.eslib.generated;

import org.ksoap2.serialization.SoapObject;

public class GetBookListByPage 
{
	private static final String NAMESPACE = "http://tempuri.org/";
	private static final String METHOD_NAME = "GetBookListByPage";

	public int type;
	public int entityId;
	public String name;
	public int language;
	public int numPage;
	public int nbrRows;

	public SoapObject GetSoapParams() 
	{
		SoapObject Params = new SoapObject(NAMESPACE, METHOD_NAME);

		Params.addProperty("type", this.type);
		Params.addProperty("entityId", this.entityId);
		Params.addProperty("name", this.name);
		Params.addProperty("language", this.language);
		Params.addProperty("numPage", this.numPage);
		Params.addProperty("nbrRows", this.nbrRows);
		
	    return Params;
	}
	
	public String GetSoapAction() { return NAMESPACE+"GetBookListByPage"; }

}
