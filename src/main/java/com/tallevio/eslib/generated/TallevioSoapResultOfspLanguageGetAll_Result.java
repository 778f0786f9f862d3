/*
 * Wraps the reply that lists languages. The reply holds an ArrayOfSpLanguageGetAll_Result at index
 * 0, an int result number at index 1 and a message at index 2. The three indexed accessors share
 * that order, and getPropertyCount returns 3. register first maps this class to its element name
 * and then has the array type add its own mapping, so the nested rows can be built too.
 */
package com.tallevio.eslib.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class TallevioSoapResultOfspLanguageGetAll_Result extends BaseObject {

		public ArrayOfSpLanguageGetAll_Result resultObject;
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
			    // Any index outside the three known positions returns null, and resultNum is
			    // returned boxed.
			    return null;
		}

		@Override
		public int getPropertyCount() {
			return 3;
		}
		
		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
			// The classes come from throwaway instances; case 2 yields String.class. For other
			// indexes, info is not touched.
			switch(index)
		    {
		        case 0:
		            info.name="resultObject"; 
		            info.type=new ArrayOfSpLanguageGetAll_Result().getClass();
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
		        	// The cast throws ClassCastException on a value of another type. Null is
		        	// stored as null.
		        	resultObject=(ArrayOfSpLanguageGetAll_Result)(value!=null ? value : null);
		        break;
		        case 1:
		        	// For example, "2" becomes 2, while null becomes 0. Text that is not an
		        	// integer throws NumberFormatException and leaves resultNum unchanged.
		        	resultNum=(int)(value!=null ? Integer.parseInt(value.toString()):0);
		        break;
		        case 2:
		        	resultMessage=(String)(value!=null ? value : null);
		        break;
		        
		    }
			
		}
		
		public void register(SoapSerializationEnvelope envelope)
	    {
	       	    	envelope.addMapping(NAMESPACE, "TallevioSoapResultOfspLanguageGetAll_Result",this.getClass());	
				
						new ArrayOfSpLanguageGetAll_Result().register(envelope);
					
	    }
		protected static final String NAMESPACE = "http://tempuri.org/";

}
