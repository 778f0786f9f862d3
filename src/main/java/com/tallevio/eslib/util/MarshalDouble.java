/*
 * Lets a SOAP envelope carry xsd:double as java.lang.Double. register adds the type mapping, after
 * which the envelope calls readInstance for each incoming element of that type and writeInstance
 * for each outgoing Double.
 */
package com.tallevio.eslib.util;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Reads and writes xsd:double as java.lang.Double; the SOAP client registers it on each envelope
 * beside MarshalFloat and MarshalDate.
 */
public class MarshalDouble implements Marshal {

	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
			throws IOException, XmlPullParserException {
		// An empty or non-numeric element throws NumberFormatException out of the read.
		return Double.valueOf(parser.nextText().trim());
	}

	public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
		// This uses Java's text form, so 1.5e10 is written as 1.5E10.
		writer.text(instance.toString());
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping(SoapEnvelope.XSD, "double", Double.class, this);
	}
}
