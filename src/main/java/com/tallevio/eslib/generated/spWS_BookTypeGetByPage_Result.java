/*
 * Holds one book type row from a SOAP response, exposed to ksoap2 as five indexed properties. Each
 * index names the same field in getProperty, getPropertyInfo and setProperty, so adding a field
 * means extending all three switches and the count together.
 */
package com.tallevio.eslib.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class spWS_BookTypeGetByPage_Result extends BaseObject {

	public int BookTypeId;
	public String Name;
	public int OrderNum;
	public String ParentBookTypeName;
	public int IsParent;
	
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return BookTypeId;
		case 1:
			return Name;
		case 2:
			return OrderNum;
		case 3:
			return ParentBookTypeName;
		case 4:
			// IsParent is an int rather than a boolean, so it is sent and read back as an integer.
			return IsParent;			
		default:
			// Indexes outside 0 to 4 yield null here, and the other two methods ignore them.
			return null;
		}
	}

	@Override
	public int getPropertyCount() {

		return 5;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "BookTypeId";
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
			info.name = "ParentBookTypeName";
			info.type = new String().getClass();
			break;
		case 4:
			info.name = "IsParent";
			info.type = PropertyInfo.INTEGER_CLASS;
			break;			
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			BookTypeId = value != null ? Integer.parseInt(value.toString()) : 0;
			break;
		case 1:
			Name = value != null ? (String) value : null;
			break;
		case 2:
			OrderNum = value != null ? Integer.parseInt(value.toString()) : 0;
			break;
		case 3:
			ParentBookTypeName = value != null ? (String) value : null;
			break;
		case 4:
			// A null value becomes 0, so an absent IsParent reads the same as zero. Text such as
			// "1" is parsed to 1.
			IsParent = value != null ? Integer.parseInt(value.toString()) : 0;
			break;			
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://tempuri.org/", "spWS_BookTypeGetByPage_Result",
				getClass());
	}
}
