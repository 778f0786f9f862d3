/*
 * Stand-in for ksoap2's SoapEnvelope (ksoap2 is not served by any registry reached here): the
 * SOAP 1.1 envelope frame that HttpTransportSE writes and reads. Only what the app calls, plus the
 * frame; SoapSerializationEnvelope fills the body.
 */
package org.ksoap2;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

public class SoapEnvelope {

	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	public static final String XSD = "http://www.w3.org/2001/XMLSchema";

	public final int version;
	/** Header elements written before the body; null writes no header. */
	public Element[] headerOut;
	public Object bodyOut;
	/** The object read from the response body. */
	public Object bodyIn;

	public SoapEnvelope(int version) {
		this.version = version;
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	public void write(XmlSerializer writer) throws IOException {
		writer.setPrefix("soap", ENV);
		writer.setPrefix("xsi", XSI);
		writer.setPrefix("xsd", XSD);
		writer.startTag(ENV, "Envelope");
		if (headerOut != null) {
			writer.startTag(ENV, "Header");
			for (Element header : headerOut)
				header.write(writer);
			writer.endTag(ENV, "Header");
		}
		writer.startTag(ENV, "Body");
		writeBody(writer);
		writer.endTag(ENV, "Body");
		writer.endTag(ENV, "Envelope");
	}

	/** Reads a response envelope; a SOAP fault in the body throws with its faultstring. */
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.nextTag();
		parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
		if (parser.nextTag() == XmlPullParser.START_TAG && "Header".equals(parser.getName())) {
			// Header elements are skipped, not read into headerIn as in ksoap2.
			skip(parser);
			parser.nextTag();
		}
		parser.require(XmlPullParser.START_TAG, ENV, "Body");
		if (parser.nextTag() != XmlPullParser.START_TAG)
			return;
		// A fault throws an IOException here; ksoap2 stores a SoapFault in bodyIn instead.
		if (ENV.equals(parser.getNamespace()) && "Fault".equals(parser.getName())) {
			String fault = "SOAP fault";
			while (parser.nextTag() == XmlPullParser.START_TAG) {
				if ("faultstring".equals(parser.getName()))
					fault = parser.nextText();
				else
					skip(parser);
			}
			throw new IOException(fault);
		}
		bodyIn = readBody(parser);
	}

	protected void writeBody(XmlSerializer writer) throws IOException {
	}

	/** Reads the body's first element, the parser standing on its start tag. */
	protected Object readBody(XmlPullParser parser) throws IOException, XmlPullParserException {
		skip(parser);
		return null;
	}

	/** Moves past the element whose start tag the parser stands on. */
	protected static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
		int depth = 1;
		while (depth > 0) {
			int event = parser.next();
			if (event == XmlPullParser.START_TAG)
				depth++;
			else if (event == XmlPullParser.END_TAG)
				depth--;
		}
	}
}
