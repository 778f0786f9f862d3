/*
 * Stand-in for ksoap2's MarshalDate (ksoap2 is not served here): xsd:dateTime as java.util.Date.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.Date;

/**
 * Parses xsd:dateTime text that carries an offset into a Date, and writes a Date as UTC ISO-8601
 * text.
 */
public class MarshalDate implements Marshal {

	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
			throws IOException, XmlPullParserException {
		return Date.from(OffsetDateTime.parse(parser.nextText().trim()).toInstant());
	}

	public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
		writer.text(Instant.ofEpochMilli(((Date) instance).getTime()).toString());
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping(SoapEnvelope.XSD, "dateTime", Date.class, this);
	}
}
