/*
 * Holds one author row as three properties: AuthorId at 0, Name at 1 and OrderNum at 2, with both
 * ints returned boxed. getProperty, getPropertyInfo and setProperty must keep this order, and
 * getPropertyCount returns 3. register maps the element name to this class and has no nested types
 * to register.
 */
package com.tallevio.eslib.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class spWS_AuthorGetByPage_Result extends BaseObject {

		public int AuthorId;
		public String Name;
		public int OrderNum;
		
		
		
		@Override
		public Object getProperty(int index) {
			switch(index)
			    {
			        case 0:
			            return AuthorId;
			    	case 1:
			    		return Name;
			    	case 2:
			    		return OrderNum;
			    }
			    // An index outside 0 to 2 returns null.
			    return null;
		}

		@Override
		public int getPropertyCount() {
			return 3;
		}
		
		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
			// An index outside 0 to 2 leaves info as it was passed in.
			switch(index)
		    {
		        case 0:
		            info.name="AuthorId"; 
		            info.type=PropertyInfo.INTEGER_CLASS;
		        break;
		        case 1:
		        	info.name="Name"; 
		            info.type=new String().getClass();
		        	break;
		        case 2:
		        	info.name="OrderNum"; 
		            info.type=PropertyInfo.INTEGER_CLASS;
		        	break;	    
		    }
			
		}

		@Override
		public void setProperty(int index, Object value) {
			switch(index)
		    {
		        case 0:
		        	// Both int fields parse the value's text, so "7" gives 7 and null gives 0. A
		        	// string that is not an integer throws NumberFormatException.
		        	AuthorId=(int)(value!=null ? Integer.parseInt(value.toString()):0);
		        break;
		        case 1:
		        	// A value that is not a String throws ClassCastException, and null is stored
		        	// as null.
		        	Name=(String)(value!=null ? value : null);
		        break;
		        case 2:
		        	OrderNum=(int)(value!=null ? Integer.parseInt(value.toString()):0);
		        break;
		        
		    }
			
		}
		
		public void register(SoapSerializationEnvelope envelope)
	    {
	       	    	envelope.addMapping(NAMESPACE, "spWS_AuthorGetByPage_Result",this.getClass());	
				
					
	    }
		protected static final String NAMESPACE = "http://tempuri.org/";

}
