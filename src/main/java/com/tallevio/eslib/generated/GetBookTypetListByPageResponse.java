/*
 * Typed holder for the GetBookTypetListByPage reply with one property; every index maps to
 * GetBookTypetListByPageResult, and register adds this class's mapping before registering the
 * nested result type.
 */
package com.tallevio.eslib.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetBookTypetListByPageResponse extends BaseObject
{


	 public TallevioSoapResultOfspWS_BookTypeGetByPage_Result GetBookTypetListByPageResult;

	 public GetBookTypetListByPageResponse()
	 {
	 }

	 public Object getProperty(int index)
	{
		return GetBookTypetListByPageResult;
	}
	 public int getPropertyCount() { return 1; } 


	 public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) 
	{
		// Must equal the reply's element name for the parsed value to reach this field.
		info.name = "GetBookTypetListByPageResult"; 
		info.type = new TallevioSoapResultOfspWS_BookTypeGetByPage_Result().getClass(); 
	}

	 public void setProperty(int index, Object obj)
	{
		GetBookTypetListByPageResult = obj!=null?(TallevioSoapResultOfspWS_BookTypeGetByPage_Result)obj:null; 
	}

	public void register(SoapSerializationEnvelope envelope) 
	{
		envelope.addMapping("http://tempuri.org/", "GetBookTypetListByPageResponse", this.getClass()); 
		new TallevioSoapResultOfspWS_BookTypeGetByPage_Result().register(envelope);

	} 

}
