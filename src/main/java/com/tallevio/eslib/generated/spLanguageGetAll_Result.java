/*
 * Holds one language entry as two properties for SOAP serialization: EntityLanguageId at index 0
 * and Name at index 1. The three indexed methods share this order, and getPropertyCount returns 2.
 * register maps the element name to this class and registers no nested types.
 */
package com.tallevio.eslib.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class spLanguageGetAll_Result extends BaseObject {


		public int EntityLanguageId;
		public String Name;

		@Override
		public Object getProperty(int index) {
			switch(index)
			    {
				case 0:
					return EntityLanguageId;
				case 1:
					return Name;
			    }
			    // Any index other than 0 or 1 returns null.
			    return null;
		}

		@Override
		public int getPropertyCount() {
			return 2;
		}
		
		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
			// An index other than 0 or 1 leaves info as it was passed in.
			switch(index)
		    {
		        case 0:
		            info.name="EntityLanguageId"; 
		            info.type=PropertyInfo.INTEGER_CLASS;
		        break;
		    	case 1:
		    		info.name="Name"; 
		            info.type=new String().getClass();
		    		break;
		    }
			
		}

		@Override
		public void setProperty(int index, Object value) {
			switch(index)
		    {
		        case 0:
		        	// Text such as "3" parses to 3, and null becomes 0. Text that is not an
		        	// integer throws NumberFormatException.
		        	EntityLanguageId=(int)(value!=null ? Integer.parseInt(value.toString()):0);
		        break;
		    	case 1:
		    		// A value that is not a String throws ClassCastException.
		    		Name=(String)(value!=null ? value : null);
		    		break;
		        
		    }
			
		}
		
		public void register(SoapSerializationEnvelope envelope)
	    {
	       	    	envelope.addMapping(NAMESPACE, "spLanguageGetAll_Result",this.getClass());	
				
					
	    }
		protected static final String NAMESPACE = "http://tempuri.org/";

}
