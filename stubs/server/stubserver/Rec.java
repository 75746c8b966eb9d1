// Stand-in for the company's BIMS SOAP service, for local runs and tests (not the real service).
package stubserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A reply record: ordered fields written as child elements. A value is a text leaf (String,
 * Number, Boolean, anything else by toString), a nested Rec, or a Collection (one child with the
 * same name per item). Putting a name twice gives repeated children. Null values are left out
 * (so an optional field is simply absent). Text is escaped.
 */
public final class Rec {

    private final List<String> names = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    /** Rec.of("id", 1, "receiveMode", Rec.of("id", 3)) */
    public static Rec of(Object... namesAndValues) {
        Rec r = new Rec();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            r.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return r;
    }

    /** The one-record reply {success, resultMsg} that the decision methods answer with. */
    public static List<?> result(boolean success, String msg) {
        return List.of(of("success", success, "resultMsg", msg));
    }

    /** Appends one field. */
    public Rec put(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    void writeFields(StringBuilder sb) {
        for (int i = 0; i < names.size(); i++) {
            write(sb, names.get(i), values.get(i));
        }
    }

    static void write(StringBuilder sb, String name, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                write(sb, name, item);
            }
            return;
        }
        sb.append('<').append(name).append('>');
        if (value instanceof Rec) {
            ((Rec) value).writeFields(sb);
        } else {
            sb.append(escape(value.toString()));
        }
        sb.append("</").append(name).append('>');
    }

    public static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
