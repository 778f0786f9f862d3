/*
 * Holds the reply to the IncrementDownloadBook call as one property, which is the result wrapper
 * for a non-query operation. register maps the response element name to this class. It then has
 * the wrapper add its own mapping, so the same envelope can build both objects when it reads the
 * reply.
 */
package com.tallevio.eslib.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class IncrementDownloadBookResponse extends BaseObject {

		public TallevioSoapResultOfTallevioNonQuery IncrementDownloadBookResult;
		
		
		@Override
		public Object getProperty(int index) {
			return IncrementDownloadBookResult;
		}

		@Override
		public int getPropertyCount() {
			return 1;
		}
		
		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
			info.name="IncrementDownloadBookResult"; 
			info.type=new TallevioSoapResultOfTallevioNonQuery().getClass();
		}

		@Override
		public void setProperty(int index, Object value) {
			// This applies to any index. A non-null value of another type throws
			// ClassCastException, and null leaves the field null.
			IncrementDownloadBookResult=(TallevioSoapResultOfTallevioNonQuery)(value!=null ? value : null);
		}
		
		public void register(SoapSerializationEnvelope envelope)
	    {
	       	    	envelope.addMapping(NAMESPACE, "IncrementDownloadBookResponse",this.getClass());	
				
						new TallevioSoapResultOfTallevioNonQuery().register(envelope);
					
	    }
		protected static final String NAMESPACE = "http://tempuri.org/";

}
