/*
 * Stand-in for ksoap2's SoapSerializationEnvelope (ksoap2 is not served here). Writes a SoapObject
 * request as the body, and reads the response body into the classes registered with addMapping:
 * a KvmSerializable is filled through getPropertyInfo/setProperty by element name, a registered
 * Marshal reads its own type, other properties are read from the element's text.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SoapSerializationEnvelope extends SoapEnvelope {

	/** A .NET service expects the request's properties in the request's namespace. */
	public boolean dotNet;

	private final Map<String, Class> classes = new HashMap<String, Class>();
	private final Map<Class, Marshal> marshals = new HashMap<Class, Marshal>();

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void addMapping(String namespace, String name, Class clazz) {
		classes.put("{" + namespace + "}" + name, clazz);
	}

	public void addMapping(String namespace, String name, Class clazz, Marshal marshal) {
		addMapping(namespace, name, clazz);
		marshals.put(clazz, marshal);
	}

	@Override
	protected void writeBody(XmlSerializer writer) throws IOException {
		SoapObject request = (SoapObject) bodyOut;
		writer.setPrefix("", request.namespace);
		writer.startTag(request.namespace, request.name);
		String propertyNamespace = dotNet ? request.namespace : "";
		for (int i = 0; i < request.propertyNames.size(); i++) {
			Object value = request.propertyValues.get(i);
			writer.startTag(propertyNamespace, request.propertyNames.get(i));
			if (value == null)
				writer.attribute(XSI, "nil", "true");
			else if (marshals.containsKey(value.getClass()))
				marshals.get(value.getClass()).writeInstance(writer, value);
			else
				writer.text(value.toString());
			writer.endTag(propertyNamespace, request.propertyNames.get(i));
		}
		writer.endTag(request.namespace, request.name);
	}

	@Override
	protected Object readBody(XmlPullParser parser) throws IOException, XmlPullParserException {
		Class type = classes.get("{" + parser.getNamespace() + "}" + parser.getName());
		// An unmapped element gives null here; ksoap2 reads it into a SoapObject or SoapPrimitive.
		if (type == null) {
			skip(parser);
			return null;
		}
		return read(parser, type);
	}

	private Object read(XmlPullParser parser, Class type) throws IOException, XmlPullParserException {
		if ("true".equals(parser.getAttributeValue(XSI, "nil"))) {
			skip(parser);
			return null;
		}
		Marshal marshal = marshals.get(type);
		if (marshal != null)
			return marshal.readInstance(parser, parser.getNamespace(), parser.getName(), null);
		if (!KvmSerializable.class.isAssignableFrom(type)) {
			String text = parser.nextText();
			// Any other class reads as String here; ksoap2 also converts Long and Boolean.
			return type == Integer.class ? Integer.valueOf(text.trim()) : text;
		}
		KvmSerializable object;
		try {
			object = (KvmSerializable) type.newInstance();
		} catch (Exception e) {
			throw new IOException("cannot create " + type.getName(), e);
		}
		// Each child element fills the property of the same name; unknown elements are skipped.
		while (parser.nextTag() == XmlPullParser.START_TAG) {
			PropertyInfo info = new PropertyInfo();
			int index = 0;
			for (; index < object.getPropertyCount(); index++) {
				object.getPropertyInfo(index, null, info);
				if (parser.getName().equals(info.name))
					break;
			}
			if (index < object.getPropertyCount())
				object.setProperty(index, read(parser, (Class) info.type));
			else
				skip(parser);
		}
		return object;
	}
}
