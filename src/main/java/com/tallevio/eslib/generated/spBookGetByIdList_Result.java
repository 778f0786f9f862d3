/*
 * Represents one row of book data with nine properties, mixing ints and Strings, exposed by
 * position for SOAP serialization. The case labels fix each field's position: 0 TotalRows, 1
 * BookId, 2 Name, 3 OrderNum, 4 PdfName, 5 EntityLanguageId, 6 AuthorId, 7 AuthorName and 8
 * LanguageName. getProperty, getPropertyInfo and setProperty must agree on this order, with
 * getPropertyCount returning 9. register maps only this class, because the row holds no nested
 * types.
 */
package com.tallevio.eslib.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class spBookGetByIdList_Result extends BaseObject {

		public int TotalRows;
		public int BookId;
		public String Name;
		public int OrderNum;
		public String PdfName;
		public int EntityLanguageId;
		public int AuthorId;
		public String AuthorName;
		public String LanguageName;
		
		@Override
		public Object getProperty(int index) {
			switch(index)
			    {
				case 0:
					return TotalRows;
				case 1:
					return BookId;
				case 2:
					return Name;
				case 3:
					return OrderNum;
				case 4:
					return PdfName;
				case 5:
					return EntityLanguageId;
				case 6:
					return AuthorId;
				case 7:
					return AuthorName;
				case 8:
					return LanguageName;
			    }
			    // Positions below 0 or above 8 return null, and int fields come back as boxed
			    // Integers.
			    return null;
		}

		@Override
		public int getPropertyCount() {
			return 9;
		}
		
		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
			// For example, index 4 sets the name PdfName and the type String, so that field is
			// read and written as text. An index outside 0 to 8 leaves info unchanged.
			switch(index)
		    {
		        case 0:
		            info.name="TotalRows"; 
		            info.type=PropertyInfo.INTEGER_CLASS;
		        break;
		    	case 1:
		    		info.name="BookId"; 
		            info.type=PropertyInfo.INTEGER_CLASS;
		    		break;
		    	case 2:
		    		info.name="Name"; 
		            info.type=new String().getClass();
		    		break;
		    	case 3:
		    		info.name="OrderNum"; 
		            info.type=PropertyInfo.INTEGER_CLASS;
		    		break;
		    	case 4:
		    		info.name="PdfName"; 
		            info.type=new String().getClass();
		    		break;
		    	case 5:
		    		info.name="EntityLanguageId"; 
		            info.type=PropertyInfo.INTEGER_CLASS;
		    		break;
		    	case 6:
		    		info.name="AuthorId"; 
		            info.type=PropertyInfo.INTEGER_CLASS;
		    		break;
		    	case 7:
		    		info.name="AuthorName"; 
		            info.type=new String().getClass();
		    		break;
		    	case 8:
		    		info.name="LanguageName"; 
		            info.type=new String().getClass();
		    		break;
		        
		    }
			
		}

		@Override
		public void setProperty(int index, Object value) {
			switch(index)
		    {
		        case 0:
		        	// Each int case parses the value's text, so "12" becomes 12 and a null value
		        	// becomes 0. A value that is not integer text throws NumberFormatException and
		        	// leaves the field as it was.
		        	TotalRows=(int)(value!=null ? Integer.parseInt(value.toString()):0);
		        break;
		    	case 1:
		    		BookId=(int)(value!=null ? Integer.parseInt(value.toString()):0);
		    		break;
		    	case 2:
		    		// String cases cast directly. A non-String value throws ClassCastException,
		    		// and null stays null.
		    		Name=(String)(value!=null ? value : null);
		    		break;
		    	case 3:
		    		OrderNum=(int)(value!=null ? Integer.parseInt(value.toString()):0);
		    		break;
		    	case 4:
		    		PdfName=(String)(value!=null ? value : null);
		    		break;
		    	case 5:
		    		EntityLanguageId=(int)(value!=null ? Integer.parseInt(value.toString()):0);
		    		break;
		    	case 6:
		    		AuthorId=(int)(value!=null ? Integer.parseInt(value.toString()):0);
		    		break;
		    	case 7:
		    		AuthorName=(String)(value!=null ? value : null);
		    		break;
		    	case 8:
		    		LanguageName=(String)(value!=null ? value : null);
		    		break;
		        
		    }
			
		}
		
		public void register(SoapSerializationEnvelope envelope)
	    {
	       	    	envelope.addMapping(NAMESPACE, "spBookGetByIdList_Result",this.getClass());	
				
					
	    }
		protected static final String NAMESPACE = "http://tempuri.org/";

}
