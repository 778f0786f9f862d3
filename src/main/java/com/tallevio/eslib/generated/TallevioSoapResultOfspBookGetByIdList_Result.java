/*
 * Wraps the reply to a book lookup by id list. The reply has three properties: an
 * ArrayOfSpBookGetByIdList_Result at position 0, an int result number at position 1 and a message
 * string at position 2. getProperty, getPropertyInfo and setProperty all follow this order, and
 * getPropertyCount returns 3 to match. register maps the element name to this class and then lets
 * the array type register with the same envelope.
 */
package com.tallevio.eslib.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class TallevioSoapResultOfspBookGetByIdList_Result extends BaseObject {

		public ArrayOfSpBookGetByIdList_Result resultObject;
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
			    // A position other than 0, 1 or 2 yields null.
			    return null;
		}

		@Override
		public int getPropertyCount() {
			return 3;
		}
		
		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
			// The instances created here serve only to obtain their classes. An unknown index
			// leaves info unchanged.
			switch(index)
		    {
		        case 0:
		            info.name="resultObject"; 
		            info.type=new ArrayOfSpBookGetByIdList_Result().getClass();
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
		        	// A value that is not the array type throws ClassCastException, and null stays
		        	// null.
		        	resultObject=(ArrayOfSpBookGetByIdList_Result)(value!=null ? value : null);
		        break;
		        case 1:
		        	// The value's text is parsed, so "0" gives 0. A null value also gives 0, and
		        	// non-integer text throws NumberFormatException.
		        	resultNum=(int)(value!=null ? Integer.parseInt(value.toString()):0);
		        break;
		        case 2:
		        	resultMessage=(String)(value!=null ? value : null);
		        break;
		        
		    }
			
		}
		
		public void register(SoapSerializationEnvelope envelope)
	    {
	       	    	envelope.addMapping(NAMESPACE, "TallevioSoapResultOfspBookGetByIdList_Result",this.getClass());	
				
						new ArrayOfSpBookGetByIdList_Result().register(envelope);
					
	    }
		protected static final String NAMESPACE = "http://tempuri.org/";

}
