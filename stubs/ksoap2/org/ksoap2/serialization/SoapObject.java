// Stand-in for the ksoap2 library, written for this project (the library is not served by any
// reachable registry). Only the members the app uses.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * An element with named properties, in order; a name may repeat (repeated elements in a reply).
 * Reply elements that have child elements are SoapObjects named "anyType", text leaves are
 * Strings, and xsi:nil elements are null.
 */
public class SoapObject implements KvmSerializable {

    private final String namespace;
    private final String name;
    private final List<String> names = new ArrayList<String>();
    private final List<Object> values = new ArrayList<Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    @Override
    public Object getProperty(int index) {
        return values.get(index);
    }

    /** The first property with this name; throws RuntimeException when there is none. */
    public Object getProperty(String name) {
        int index = names.indexOf(name);
        if (index < 0) {
            throw new RuntimeException("illegal property: " + name);
        }
        return values.get(index);
    }

    @Override
    public int getPropertyCount() {
        return values.size();
    }

    @Override
    public void setProperty(int index, Object value) {
        values.set(index, value);
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Only the name is filled in here, unlike ksoap2, which also copies the property's stored
        // type, namespace and value into info.
        info.name = names.get(index);
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder(name).append('{');
        for (int i = 0; i < values.size(); i++) {
            buf.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        }
        return buf.append('}').toString();
    }
}
