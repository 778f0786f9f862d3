/*
 * Typed holder for the GetBookListByIdList reply with a single property; the index is ignored by
 * all four property methods, and register adds the response mapping and the nested result type's
 * mappings.
 */
package com.tallevio.eslib.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetBookListByIdListResponse extends BaseObject
{


	 public TallevioSoapResultOfspBookGetByIdList_Result GetBookListByIdListResult;

	 public GetBookListByIdListResponse()
	 {
	 }

	 public Object getProperty(int index)
	{
		return GetBookListByIdListResult;
	}
	 public int getPropertyCount() { return 1; } 


	 public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) 
	{
		info.name = "GetBookListByIdListResult"; 
		info.type = new TallevioSoapResultOfspBookGetByIdList_Result().getClass(); 
	}

	 public void setProperty(int index, Object obj)
	{
		// A non-null value of another type throws ClassCastException; null stays null.
		GetBookListByIdListResult = obj!=null?(TallevioSoapResultOfspBookGetByIdList_Result)obj:null; 
	}

	public void register(SoapSerializationEnvelope envelope) 
	{
		envelope.addMapping("http://tempuri.org/", "GetBookListByIdListResponse", this.getClass()); 
		new TallevioSoapResultOfspBookGetByIdList_Result().register(envelope);

	} 

}
