package com.tortavo.bims.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Nested field object of Room and RoomOrder (index 3): carries the place id.
 */
public class RoomFieldRequest implements KvmSerializable {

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
        switch (index) {
            case 0:
                id = Integer.valueOf(value.toString());
                break;
        }
    }

}
