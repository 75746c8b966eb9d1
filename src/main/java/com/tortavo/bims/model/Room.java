/*
 * Represents a meeting room as fifteen ksoap2 properties: ids and counts, a name, a nested
 * RoomFieldRequest, phone and manager strings, and four has-prefixed values held as ints.
 * Serialization walks indices 0 to 14, reading each element's name and type from getPropertyInfo
 * and its value from getProperty. Parsing a response writes each element back through setProperty
 * at the same index. The field defaults are what gets sent for anything never set.
 */
package com.tortavo.bims.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class Room implements KvmSerializable {

    /**
     * Integer fields start at 0 and isValid starts at 1, so a fresh Room sends 0 for each count
     * and 1 for isValid, while strings start null.
     */
    private int id = 0;
    private int type = 0;
    private String name;
    /**
     * The nested complex value is null until set.
     */
    private RoomFieldRequest field;
    private int floor = 0;
    private int no = 0;
    private int usablePersons = 0;
    private String tel;
    private int hasProjection = 0;
    private int hasSound = 0;
    private int hasComputer = 0;
    private int hasWhiteBoard = 0;
    private String manager;
    private String managerName;
    private int isValid = 1;

    @Override
    public Object getProperty(int index) {
        // Each int is returned boxed. The index-to-field mapping here must match getPropertyInfo
        // and setProperty exactly, and RoomOrder repeats the same layout for its first fifteen
        // indices.
        switch (index) {
            case 0:
                return id;
            case 1:
                return type;
            case 2:
                return name;
            case 3:
                return field;
            case 4:
                return floor;
            case 5:
                return no;
            case 6:
                return usablePersons;
            case 7:
                return tel;
            case 8:
                return hasProjection;
            case 9:
                return hasSound;
            case 10:
                return hasComputer;
            case 11:
                return hasWhiteBoard;
            case 12:
                return manager;
            case 13:
                return managerName;
            case 14:
                return isValid;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Equals the number of switch cases; ksoap2 uses it as the exclusive upper bound of the
        // indices it visits.
        return 15;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties,
                                PropertyInfo info) {
        // Integer and string fields map to INTEGER_CLASS and STRING_CLASS, and only index 3 is
        // OBJECT_CLASS. Unknown indices leave info untouched.
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "id";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "type";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "name";
                break;
            case 3:
                info.type = PropertyInfo.OBJECT_CLASS;
                info.name = "field";
                break;
            case 4:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "floor";
                break;
            case 5:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "no";
                break;
            case 6:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "usablePersons";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "tel";
                break;
            case 8:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "hasProjection";
                break;
            case 9:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "hasSound";
                break;
            case 10:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "hasComputer";
                break;
            case 11:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "hasWhiteBoard";
                break;
            case 12:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "manager";
                break;
            case 13:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "managerName";
                break;
            case 14:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "isValid";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        // parseInt and valueOf give the same result here, since the Integer from valueOf is
        // unboxed. A value whose text is "4" stores 4, while "" or "4F" throws
        // NumberFormatException.
        switch (index) {
            case 0:
                id = Integer.parseInt(value.toString());
                break;
            case 1:
                type = Integer.parseInt(value.toString());
                break;
            case 2:
                name = value.toString();
                break;
            case 3:
                // The cast works only when the deserializer supplies a RoomFieldRequest instance
                // for this element; any other type throws ClassCastException.
                field = (RoomFieldRequest) value;
                break;
            case 4:
                floor = Integer.parseInt(value.toString());
                break;
            case 5:
                no = Integer.valueOf(value.toString());
                break;
            case 6:
                usablePersons = Integer.parseInt(value.toString());
                break;
            case 7:
                // tel, manager and managerName keep the received text verbatim. A null value fails
                // at toString.
                tel = value.toString();
                break;
            case 8:
                hasProjection = Integer.valueOf(value.toString());
                break;
            case 9:
                hasSound = Integer.parseInt(value.toString());
                break;
            case 10:
                hasComputer = Integer.parseInt(value.toString());
                break;
            case 11:
                hasWhiteBoard = Integer.parseInt(value.toString());
                break;
            case 12:
                manager = value.toString();
                break;
            case 13:
                managerName = value.toString();
                break;
            case 14:
                // Overwrites the default of 1, so a response carrying 0 stores 0.
                isValid = Integer.parseInt(value.toString());
                break;

        }
    }

}
