/*
 * Represents a staff member as five ksoap2 properties: four strings followed by an integer id.
 * LoginRequest and MeetingInfo embed it as a nested object. ksoap2 reads and writes it through the
 * indexed property methods, which must agree on the order 0 to 4.
 */
package com.tortavo.bims.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class Staff implements KvmSerializable {

    private String staffName;
    private String hrNumber;
    private String mailAddress;
    private String csTelephoneNumber;
    private int id;

    @Override
    public Object getProperty(int index) {
        // The id comes back boxed as an Integer, strings may be null, and any index outside 0–4
        // yields null.
        switch (index) {
            case 0:
                return staffName;
            case 1:
                return hrNumber;
            case 2:
                return mailAddress;
            case 3:
                return csTelephoneNumber;
            case 4:
                return id;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 5;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties,
                                PropertyInfo info) {
        // These names are written as the element name of each property.
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "staffName";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "hrNumber";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "mailAddress";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "csTelephoneNumber";
                break;
            case 4:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "id";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        // Other indices are ignored. value must be non-null, since every case calls toString.
        switch (index) {
            case 0:
                staffName = value.toString();
                break;
            case 1:
                hrNumber = value.toString();
                break;
            case 2:
                mailAddress = value.toString();
                break;
            case 3:
                csTelephoneNumber = value.toString();
                break;
            case 4:
                // parseInt needs the value's text to be a decimal int: "42" stores 42, while ""
                // throws NumberFormatException.
                id = Integer.parseInt(value.toString());
                break;
        }
    }

}
