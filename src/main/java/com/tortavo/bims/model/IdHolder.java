/*
 * Wraps a single integer id as a one-property ksoap2 object, serialized as an element named id.
 * MeetingInfo uses it for its secondMeetingInfo field.
 */
package com.tortavo.bims.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class IdHolder implements KvmSerializable {

    private int id;

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return id;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties,
                                PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "id";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        // value's text must parse as an int, so both an Integer 5 and the string "5" set id to 5.
        // Other indices are ignored.
        switch (index) {
            case 0:
                id = Integer.valueOf(value.toString());
                break;
        }
    }

}
