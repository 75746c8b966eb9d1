// Stand-in for the ksoap2 library, written for this project (the library is not served by any
// reachable registry). Only the members the app uses.
package org.ksoap2.serialization;

import java.util.Hashtable;

/**
 * An object sent as a nested element: property i is written as a child element named by
 * getPropertyInfo(i, ..., info).name, in index order.
 */
public interface KvmSerializable {

    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
