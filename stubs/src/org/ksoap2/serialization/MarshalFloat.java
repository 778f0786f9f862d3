/*
 * Stand-in for ksoap2's MarshalFloat (ksoap2 is not served here): xsd:float as java.lang.Float.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

/**
 * Maps xsd:float only, unlike ksoap2, which also maps double and decimal.
 */
public class MarshalFloat implements Marshal {

	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
			throws IOException, XmlPullParserException {
		return Float.valueOf(parser.nextText().trim());
	}

	public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
		writer.text(instance.toString());
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping(SoapEnvelope.XSD, "float", Float.class, this);
	}
}
