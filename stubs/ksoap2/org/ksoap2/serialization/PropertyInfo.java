// Stand-in for the ksoap2 library, written for this project (the library is not served by any
// reachable registry). Only the members the app uses.
package org.ksoap2.serialization;

/**
 * Name and type of one property of a KvmSerializable. Only name is used on the wire.
 */
public class PropertyInfo {

    public static final Class OBJECT_CLASS = Object.class;
    public static final Class STRING_CLASS = String.class;
    public static final Class INTEGER_CLASS = Integer.class;
    public static final PropertyInfo OBJECT_TYPE = new PropertyInfo();

    public String name;
    public Object type = OBJECT_CLASS;
}
