/*
 * Stand-in for ksoap2's HttpTransportSE (ksoap2 is not served here): posts the envelope to the
 * service's URL as SOAP 1.1 over HTTP and reads the response into it. A refused connection, an
 * HTTP error or a SOAP fault throws.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {

	private final String url;
	private final int timeout;

	public HttpTransportSE(String url) {
		this(url, 20000);
	}

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		ByteArrayOutputStream request = new ByteArrayOutputStream();
		KXmlSerializer writer = new KXmlSerializer();
		writer.setOutput(request, "UTF-8");
		writer.startDocument("UTF-8", null);
		envelope.write(writer);
		writer.endDocument();

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		// Quotes the action; ksoap2 sends it as given, and a null action as an empty quoted
		// string.
		connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(request.toByteArray());
		}
		int status = connection.getResponseCode();
		// A SOAP fault comes with status 500 and is read from the body like any response.
		InputStream in = status == 500 ? connection.getErrorStream() : connection.getInputStream();
		if (in == null)
			throw new IOException("HTTP " + status + " from " + url);
		try {
			KXmlParser parser = new KXmlParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(in, null);
			envelope.parse(parser);
		} finally {
			in.close();
		}
		if (status != 200)
			throw new IOException("HTTP " + status + " from " + url);
	}
}
