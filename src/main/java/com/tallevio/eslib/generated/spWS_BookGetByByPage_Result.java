/*
 * Holds one book row from a SOAP response so that ksoap2 can read and fill it by position. Indexes
 * 0 to 5 map to the same field in getProperty, getPropertyInfo and setProperty, so those three
 * switches and the count of 6 must change together.
 */
package com.tallevio.eslib.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class spWS_BookGetByByPage_Result extends BaseObject {

	public int BookId;
	public String Name;
	public int OrderNum;
	public String PdfName;
	public String AuthorName;		
	public String FullBookTypePath;
	
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return BookId;
		case 1:
			return Name;
		case 2:
			return OrderNum;
		case 3:
			return PdfName;
		case 4:
			return AuthorName;
		case 5:
			return FullBookTypePath;
		default:
			return null;
		}
	}

	@Override
	public int getPropertyCount() {

		// Must equal the number of cases in each switch, because ksoap2 walks indexes 0 through
		// this value minus one.
		return 6;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "BookId";
			info.type = PropertyInfo.INTEGER_CLASS;
			break;
		case 1:
			info.name = "Name";
			info.type = new String().getClass();
			break;
		case 2:
			info.name = "OrderNum";
			info.type = PropertyInfo.INTEGER_CLASS;
			break;
		case 3:
			info.name = "PdfName";
			info.type = new String().getClass();
			break;
		case 4:
			info.name = "AuthorName";
			info.type = new String().getClass();
			break;
		case 5:
			info.name = "FullBookTypePath";
			info.type = new String().getClass();
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// The value is parsed from its text form, so "42" becomes 42. A missing value leaves
			// 0, and non-numeric text throws NumberFormatException.
			BookId = value != null ? Integer.parseInt(value.toString()) : 0;
			break;
		case 1:
			Name = value != null ? (String) value : null;
			break;
		case 2:
			OrderNum = value != null ? Integer.parseInt(value.toString()) : 0;
			break;
		case 3:
			PdfName = value != null ? (String) value : null;
			break;
		case 4:
			AuthorName = value != null ? (String) value : null;
			break;
		case 5:
			FullBookTypePath = value != null ? (String) value : null;
			break;			
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		// This mapping lets the envelope build this class from a response element with this name
		// in the tempuri namespace.
		envelope.addMapping("http://tempuri.org/", "spWS_BookGetByByPage_Result",
				getClass());
	}
}
