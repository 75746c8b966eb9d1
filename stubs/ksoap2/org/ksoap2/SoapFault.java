// Stand-in for the ksoap2 library, written for this project (the library is not served by any
// reachable registry). Only the members the app uses.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A SOAP 1.1 Fault from the reply; HttpTransportSE.call puts it into bodyIn.
 */
public class SoapFault extends IOException {

    public String faultcode;
    public String faultstring;

    /** Reads the Fault element (parser on its START_TAG) up to its END_TAG. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            String name = parser.getName();
            if (name.equals("faultcode")) {
                faultcode = parser.nextText();
            } else if (name.equals("faultstring")) {
                faultstring = parser.nextText();
            } else {
                // Other children, such as faultactor and detail, are skipped and not kept here,
                // unlike ksoap2, whose SoapFault also stores them in its faultactor and detail
                // fields.
                SoapEnvelope.skip(parser);
            }
        }
    }

    @Override
    public String getMessage() {
        return faultstring;
    }

    @Override
    public String toString() {
        return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring + "'";
    }
}
