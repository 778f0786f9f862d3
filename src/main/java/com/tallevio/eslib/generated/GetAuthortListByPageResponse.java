/*
 * Typed holder for the GetAuthortListByPage reply with one property; every index reads or writes
 * GetAuthortListByPageResult, and register maps the response element to this class and then
 * registers the nested result type, so the envelope can build both.
 */
package com.tallevio.eslib.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetAuthortListByPageResponse extends BaseObject
{


	 public TallevioSoapResultOfspWS_AuthorGetByPage_Result GetAuthortListByPageResult;

	 public GetAuthortListByPageResponse()
	 {
	 }

	 public Object getProperty(int index)
	{
		return GetAuthortListByPageResult;
	}
	 public int getPropertyCount() { return 1; } 


	 public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) 
	{
		// The type is taken from a fresh instance, and the name must equal the reply's element
		// name.
		info.name = "GetAuthortListByPageResult"; 
		info.type = new TallevioSoapResultOfspWS_AuthorGetByPage_Result().getClass(); 
	}

	 public void setProperty(int index, Object obj)
	{
		GetAuthortListByPageResult = obj!=null?(TallevioSoapResultOfspWS_AuthorGetByPage_Result)obj:null; 
	}

	public void register(SoapSerializationEnvelope envelope) 
	{
		envelope.addMapping("http://tempuri.org/", "GetAuthortListByPageResponse", this.getClass()); 
		new TallevioSoapResultOfspWS_AuthorGetByPage_Result().register(envelope);

	} 

}
