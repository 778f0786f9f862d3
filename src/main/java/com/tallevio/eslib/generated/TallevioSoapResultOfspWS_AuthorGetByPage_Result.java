/*
 * Wraps a paged author reply in three properties. An ArrayOfSpWS_AuthorGetByPage_Result sits at
 * index 0, the int resultNum at index 1 and the String resultMessage at index 2. That index order
 * is shared by getProperty, getPropertyInfo and setProperty, and getPropertyCount must stay at 3.
 * register adds the mapping for this class and then calls register on the array type with the same
 * envelope.
 */
package com.tallevio.eslib.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class TallevioSoapResultOfspWS_AuthorGetByPage_Result extends BaseObject {

		public ArrayOfSpWS_AuthorGetByPage_Result resultObject;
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
			    // Unknown indexes fall through to null.
			    return null;
		}

		@Override
		public int getPropertyCount() {
			return 3;
		}
		
		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
			// Each type comes from the class of a new instance, which is created only for that
			// purpose. An index beyond 2 leaves info as it came in.
			switch(index)
		    {
		        case 0:
		            info.name="resultObject"; 
		            info.type=new ArrayOfSpWS_AuthorGetByPage_Result().getClass();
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
		        	// A non-null value of any type other than the array type throws
		        	// ClassCastException.
		        	resultObject=(ArrayOfSpWS_AuthorGetByPage_Result)(value!=null ? value : null);
		        break;
		        case 1:
		        	// The value's text is parsed as an int: "10" gives 10 and null gives 0. A
		        	// value such as "1.5" throws NumberFormatException.
		        	resultNum=(int)(value!=null ? Integer.parseInt(value.toString()):0);
		        break;
		        case 2:
		        	resultMessage=(String)(value!=null ? value : null);
		        break;
		        
		    }
			
		}
		
		public void register(SoapSerializationEnvelope envelope)
	    {
	       	    	envelope.addMapping(NAMESPACE, "TallevioSoapResultOfspWS_AuthorGetByPage_Result",this.getClass());	
				
						new ArrayOfSpWS_AuthorGetByPage_Result().register(envelope);
					
	    }
		protected static final String NAMESPACE = "http://tempuri.org/";

}
