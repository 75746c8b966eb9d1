// Stand-in for the ksoap2 library, written for this project (the library is not served by any
// reachable registry). Only the members the app uses.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * POSTs a SOAP 1.1 envelope to url through getServiceConnection() and parses the reply (also the
 * body of an HTTP error such as 500, which carries a Fault) into envelope.bodyIn.
 */
public abstract class HttpTransportSE {

    protected String url;
    /** Set by callers; this stand-in keeps no request/response dumps. */
    public boolean debug;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /**
     * Abstract in this stub, so callers must subclass; ksoap2's HttpTransportSE is concrete and
     * opens its own ServiceConnectionSE.
     */
    protected abstract ServiceConnection getServiceConnection() throws IOException;

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        if (soapAction == null) {
            soapAction = "\"\"";
        }
        byte[] request = envelope.toXml().getBytes("UTF-8");
        ServiceConnection connection = getServiceConnection();
        try {
            connection.setRequestMethod("POST");
            // Only Content-Type and SOAPAction are set here; ksoap2 also sends headers such as
            // User-Agent and Content-Length.
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("SOAPAction", soapAction);
            connection.connect();
            OutputStream os = connection.openOutputStream();
            os.write(request);
            os.close();
            InputStream is;
            try {
                is = connection.openInputStream();
            } catch (IOException e) {
                is = connection.getErrorStream();
                if (is == null) {
                    throw e;
                }
            }
            try {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                XmlPullParser parser = factory.newPullParser();
                parser.setInput(is, null);
                envelope.parse(parser);
            } finally {
                is.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
