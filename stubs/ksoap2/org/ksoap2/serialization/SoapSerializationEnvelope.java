// Stand-in for the ksoap2 library, written for this project (the library is not served by any
// reachable registry). Only the members the app uses.
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Writes bodyOut (a SoapObject) as the method element, prefixed n0 in its namespace, with one
 * unqualified child element per property; reads the reply's response element into a SoapObject.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    @Override
    protected void writeBody(StringBuilder out) {
        SoapObject body = (SoapObject) bodyOut;
        String tag = "n0:" + body.getName();
        out.append('<').append(tag).append(" xmlns:n0=\"").append(escape(body.getNamespace())).append("\">");
        writeProperties(out, body);
        out.append("</").append(tag).append('>');
    }

    private void writeProperties(StringBuilder out, KvmSerializable object) {
        for (int i = 0; i < object.getPropertyCount(); i++) {
            PropertyInfo info = new PropertyInfo();
            object.getPropertyInfo(i, null, info);
            Object value = object.getProperty(i);
            if (value == null) {
                out.append('<').append(info.name).append(" xsi:nil=\"true\"/>");
                continue;
            }
            out.append('<').append(info.name).append('>');
            if (value instanceof KvmSerializable) {
                writeProperties(out, (KvmSerializable) value);
            } else {
                // Values are written as bare text with no xsi type attribute here, unlike ksoap2,
                // which by default adds a type attribute to each property element.
                out.append(escape(value.toString()));
            }
            out.append("</").append(info.name).append('>');
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @Override
    protected Object parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapObject response = new SoapObject(parser.getNamespace(), parser.getName());
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            response.addProperty(parser.getName(), readElement(parser));
        }
        return response;
    }

    /** Reads one element (parser on its START_TAG) up to its END_TAG. */
    private Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        if ("true".equals(parser.getAttributeValue(XSI, "nil"))) {
            skip(parser);
            return null;
        }
        String namespace = parser.getNamespace();
        SoapObject object = null;
        StringBuilder text = new StringBuilder();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                if (object == null) {
                    object = new SoapObject(namespace, "anyType");
                }
                object.addProperty(parser.getName(), readElement(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", parser, null);
            }
        }
        // Text leaves come back as plain Strings here, unlike ksoap2, which gives SoapPrimitive
        // objects for them.
        return object != null ? object : text.toString();
    }
}
