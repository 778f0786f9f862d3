/*
 * Typed holder for the GetAllLanguageList reply: a single property, GetAllLanguageListResult,
 * exposed through index-based property methods that ignore the index, and a register method that
 * maps the response element to this class and registers the nested result type.
 */
package com.tallevio.eslib.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetAllLanguageListResponse extends BaseObject
{


	 public TallevioSoapResultOfspLanguageGetAll_Result GetAllLanguageListResult;

	 public GetAllLanguageListResponse()
	 {
	 }

	 public Object getProperty(int index)
	{
		return GetAllLanguageListResult;
	}
	 public int getPropertyCount() { return 1; } 


	 public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) 
	{
		// The name must match the element name in the reply for the value to land in this field.
		info.name = "GetAllLanguageListResult"; 
		info.type = new TallevioSoapResultOfspLanguageGetAll_Result().getClass(); 
	}

	 public void setProperty(int index, Object obj)
	{
		// A non-null value of another type throws ClassCastException; null clears the field.
		GetAllLanguageListResult = obj!=null?(TallevioSoapResultOfspLanguageGetAll_Result)obj:null; 
	}

	public void register(SoapSerializationEnvelope envelope) 
	{
		envelope.addMapping("http://tempuri.org/", "GetAllLanguageListResponse", this.getClass()); 
		new TallevioSoapResultOfspLanguageGetAll_Result().register(envelope);

	} 

}
