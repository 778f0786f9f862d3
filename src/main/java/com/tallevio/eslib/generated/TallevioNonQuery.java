/*
 * Carries one integer, nbrAffectedRows, as property index 0 of a serializable object. getProperty,
 * getPropertyInfo and setProperty share that index, so the name and integer type that are reported
 * match the field that is read and written. register ties the element name to this class.
 */
package com.tallevio.eslib.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class TallevioNonQuery extends BaseObject {

		public int nbrAffectedRows;
			
		@Override
		public Object getProperty(int index) {
			switch(index)
			    {
			        case 0:
			            return nbrAffectedRows;
			    }
			    // Any index other than 0 returns null, and index 0 returns the int boxed as an
			    // Integer.
			    return null;
		}

		@Override
		public int getPropertyCount() {
			return 1;
		}
		
		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
			switch(index)
		    {
		        case 0:
		            info.name="nbrAffectedRows"; 
		            info.type=PropertyInfo.INTEGER_CLASS;
		        break;
		    
		    }
			
		}

		@Override
		public void setProperty(int index, Object value) {
			switch(index)
		    {
		        case 0:
		        	// The value is parsed from its text, so "5" gives 5. Null gives 0, and text
		        	// that is not an integer throws NumberFormatException.
		        	nbrAffectedRows=(int)(value!=null ? Integer.parseInt(value.toString()):0);
		        break;
		        
		    }
			
		}
		
		public void register(SoapSerializationEnvelope envelope)
	    {
	       	    	envelope.addMapping(NAMESPACE, "TallevioNonQuery",this.getClass());	
				
					
	    }
		protected static final String NAMESPACE = "http://tempuri.org/";

}
