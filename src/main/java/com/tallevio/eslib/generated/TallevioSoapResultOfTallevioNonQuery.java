/*
 * Wraps a service reply in three properties: an array of non-query results at index 0, an integer
 * result number at index 1 and a message at index 2. All three indexed methods use the same order,
 * which must stay in step with getPropertyCount returning 3. register adds this class's mapping
 * and then asks the array type to add its own, so that the nested results can be read.
 */
package com.tallevio.eslib.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class TallevioSoapResultOfTallevioNonQuery extends BaseObject {

		public ArrayOfTallevioNonQuery resultObject;
		public int resultNum;
		public String resultMessage;
		
		
		
		@Override
		public Object getProperty(int index) {
			switch(index)
			    {
			        case 0:
			            return resultObject;
			    	case 1:
			    		return resultNum;
			    	case 2:
			    		return resultMessage;
			    }
			    // Indexes outside 0 to 2 return null, and resultNum comes back boxed.
			    return null;
		}

		@Override
		public int getPropertyCount() {
			return 3;
		}
		
		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
			// For an unknown index, info is left as it was passed in. The throwaway instances
			// exist only to obtain their classes, and case 2 yields String.class.
			switch(index)
		    {
		        case 0:
		            info.name="resultObject"; 
		            info.type=new ArrayOfTallevioNonQuery().getClass();
		        break;
		        case 1:
		        	info.name="resultNum"; 
		            info.type=PropertyInfo.INTEGER_CLASS;
		        	break;
		        case 2:
		        	info.name="resultMessage"; 
		            info.type=new String().getClass();
		        	break;	    
		    }
			
		}

		@Override
		public void setProperty(int index, Object value) {
			switch(index)
		    {
		        case 0:
		        	// A non-null value must already be the array type, or the cast throws
		        	// ClassCastException.
		        	resultObject=(ArrayOfTallevioNonQuery)(value!=null ? value : null);
		        break;
		        case 1:
		        	// Null maps to 0, and text such as "-1" parses to -1. Text that is not an
		        	// integer throws NumberFormatException.
		        	resultNum=(int)(value!=null ? Integer.parseInt(value.toString()):0);
		        break;
		        case 2:
		        	resultMessage=(String)(value!=null ? value : null);
		        break;
		        
		    }
			
		}
		
		public void register(SoapSerializationEnvelope envelope)
	    {
	       	    	envelope.addMapping(NAMESPACE, "TallevioSoapResultOfTallevioNonQuery",this.getClass());	
				
						new ArrayOfTallevioNonQuery().register(envelope);
					
	    }
		protected static final String NAMESPACE = "http://tempuri.org/";

}
