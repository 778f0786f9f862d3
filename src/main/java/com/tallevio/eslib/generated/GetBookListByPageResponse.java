/*
 * Typed holder for the GetBookListByPage reply: one property, GetBookListByPageResult, reached
 * through property methods that ignore the index, plus a register method that maps the response
 * element here and registers the nested result class.
 */
package com.tallevio.eslib.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetBookListByPageResponse extends BaseObject
{


	 public TallevioSoapResultOfspWS_BookGetByByPage_Result GetBookListByPageResult;

	 public GetBookListByPageResponse()
	 {
	 }

	 public Object getProperty(int index)
	{
		return GetBookListByPageResult;
	}
	 public int getPropertyCount() { return 1; } 


	 public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) 
	{
		info.name = "GetBookListByPageResult"; 
		info.type = new TallevioSoapResultOfspWS_BookGetByByPage_Result().getClass(); 
	}

	 public void setProperty(int index, Object obj)
	{
		// A non-null value of another type throws ClassCastException here.
		GetBookListByPageResult = obj!=null?(TallevioSoapResultOfspWS_BookGetByByPage_Result)obj:null; 
	}

	public void register(SoapSerializationEnvelope envelope) 
	{
		envelope.addMapping("http://tempuri.org/", "GetBookListByPageResponse", this.getClass()); 
		new TallevioSoapResultOfspWS_BookGetByByPage_Result().register(envelope);

	} 

}
