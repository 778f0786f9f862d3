/*
 * Wraps a paged book reply. The array ArrayOfSpWS_BookGetByByPage_Result is at index 0, the result
 * number at index 1 and the result message at index 2. Each indexed method switches on the same
 * three positions, and getPropertyCount returns 3 so that indexes 0 to 2 are covered. register
 * maps this class by element name and then passes the envelope on to the array type's register.
 */
package com.tallevio.eslib.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class TallevioSoapResultOfspWS_BookGetByByPage_Result extends BaseObject {

		public ArrayOfSpWS_BookGetByByPage_Result resultObject;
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
			    // Any other index returns null, and resultNum comes back boxed as an Integer.
			    return null;
		}

		@Override
		public int getPropertyCount() {
			return 3;
		}
		
		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
			// The new instances here are created only to take their classes. An unknown index
			// makes no change to info.
			switch(index)
		    {
		        case 0:
		            info.name="resultObject"; 
		            info.type=new ArrayOfSpWS_BookGetByByPage_Result().getClass();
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
		        	// Null stays null, and a value of a different type throws ClassCastException.
		        	resultObject=(ArrayOfSpWS_BookGetByByPage_Result)(value!=null ? value : null);
		        break;
		        case 1:
		        	// The text form is parsed, so "4" becomes 4. A null value gives 0, and text
		        	// that is not an integer throws NumberFormatException.
		        	resultNum=(int)(value!=null ? Integer.parseInt(value.toString()):0);
		        break;
		        case 2:
		        	resultMessage=(String)(value!=null ? value : null);
		        break;
		        
		    }
			
		}
		
		public void register(SoapSerializationEnvelope envelope)
	    {
	       	    	envelope.addMapping(NAMESPACE, "TallevioSoapResultOfspWS_BookGetByByPage_Result",this.getClass());	
				
						new ArrayOfSpWS_BookGetByByPage_Result().register(envelope);
					
	    }
		protected static final String NAMESPACE = "http://tempuri.org/";

}
