/*
 * Stand-in for ksoap2's Marshal (ksoap2 is not served here): reads and writes one simple type that
 * the envelope has no rule for, once registered on it.
 */
package org.ksoap2.serialization;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

public interface Marshal {

	/** Reads the element the parser stands on and leaves the parser on its end tag. */
	Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
			throws IOException, XmlPullParserException;

	/** Writes the value as the text of the element already started. */
	void writeInstance(XmlSerializer writer, Object instance) throws IOException;

	void register(SoapSerializationEnvelope envelope);
}
