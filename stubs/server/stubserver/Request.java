// Stand-in for the company's BIMS SOAP service, for local runs and tests (not the real service).
package stubserver;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A parsed call: the method name and the DOM element of the method in the SOAP body. Parameters
 * and record fields are matched by local name (any prefix or namespace, any order). A nil element
 * (xsi:nil="true") reads as null text.
 */
public final class Request {

    public final String method;
    public final Element body;

    Request(String method, Element body) {
        this.method = method;
        this.body = body;
    }

    /** Text of the first parameter with this name; null when absent or nil. */
    public String text(String name) {
        return text(body, name);
    }

    /** The first parameter with this name (a record), or null. */
    public Element child(String name) {
        return child(body, name);
    }

    /** All parameters with this name, in document order (a repeated parameter). */
    public List<Element> children(String name) {
        return children(body, name);
    }

    /** The parameter as an int, or dflt when absent, nil or not a number. */
    public int intText(String name, int dflt) {
        return toInt(text(name), dflt);
    }

    public static String text(Element parent, String name) {
        return text(child(parent, name));
    }

    /** Trimmed text content of e; null when e is null or nil. */
    public static String text(Element e) {
        if (e == null || isNil(e)) {
            return null;
        }
        return e.getTextContent().trim();
    }

    public static boolean isNil(Element e) {
        String nil = e.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
        return "true".equals(nil) || "1".equals(nil);
    }

    public static Element child(Element parent, String name) {
        List<Element> all = children(parent, name);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Element children of parent with this local name; name null = all element children. */
    public static List<Element> children(Element parent, String name) {
        List<Element> out = new ArrayList<>();
        if (parent == null) {
            return out;
        }
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (name == null || name.equals(localName(n)))) {
                out.add((Element) n);
            }
        }
        return out;
    }

    public static int toInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static String localName(Node n) {
        return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
    }
}
