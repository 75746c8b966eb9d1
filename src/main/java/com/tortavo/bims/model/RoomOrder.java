/*
 * Combines a room's fifteen properties with five booking strings into one twenty-property ksoap2
 * object. Indices 0 to 14 use the same names, types and defaults as Room. Indices 15 to 19 add the
 * order date, start and finish times, meeting duration and staff id, all as text. ksoap2 visits
 * indices 0 to 19, pulling names and types from getPropertyInfo and values from getProperty, then
 * fills the object through setProperty when parsing, so all four methods must agree on each index.
 */
package com.tortavo.bims.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class RoomOrder implements KvmSerializable {

    /**
     * Defaults match Room: counts start at 0 and isValid at 1, while every string, including the
     * booking ones, starts null.
     */
    private int id = 0;
    private int type = 0;
    private String name;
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
    /**
     * The booking values are plain strings; nothing here parses or orders the start and finish
     * times or checks meetingDuration against them.
     */
    private String orderDate;
    private String orderStartTime;
    private String orderFinishTime;
    private String meetingDuration;
    /**
     * Held as a String, unlike the int id in Staff, so it is declared and sent as a string
     * property.
     */
    private String staffId;

    @Override
    public Object getProperty(int index) {
        // Ints come back boxed, strings and field may be null, and any index outside 0–19 returns
        // null.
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
            // Indices 15 to 19 follow the room block, so inserting a property before them would
            // shift every later index in all four methods.
            case 15:
                return orderDate;
            case 16:
                return orderStartTime;
            case 17:
                return orderFinishTime;
            case 18:
                return meetingDuration;
            case 19:
                return staffId;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases handled; ksoap2 visits indices 0 through this value minus
        // one.
        return 20;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Only index 3 is OBJECT_CLASS. The rest are INTEGER_CLASS or STRING_CLASS, matching the
        // Java field types, and indices beyond 19 leave info unchanged.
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
            // All five booking entries are STRING_CLASS, so dates and times travel as whatever
            // text the caller stored.
            case 15:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "orderDate";
                break;
            case 16:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "orderStartTime";
                break;
            case 17:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "orderFinishTime";
                break;
            case 18:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "meetingDuration";
                break;
            case 19:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "staffId";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        // Every int index parses value.toString() with Integer.valueOf and unboxes it: "20" stores
        // 20, while "twenty" throws NumberFormatException. String indices copy the text, and value
        // must be non-null throughout.
        switch (index) {
            case 0:
                id = Integer.valueOf(value.toString());
                break;
            case 1:
                type = Integer.valueOf(value.toString());
                break;
            case 2:
                name = value.toString();
                break;
            case 3:
                // Succeeds only when the deserializer supplies a RoomFieldRequest here; any other
                // type throws ClassCastException.
                field = (RoomFieldRequest) value;
                break;
            case 4:
                floor = Integer.valueOf(value.toString());
                break;
            case 5:
                no = Integer.valueOf(value.toString());
                break;
            case 6:
                usablePersons = Integer.valueOf(value.toString());
                break;
            case 7:
                tel = value.toString();
                break;
            case 8:
                hasProjection = Integer.valueOf(value.toString());
                break;
            case 9:
                hasSound = Integer.valueOf(value.toString());
                break;
            case 10:
                hasComputer = Integer.valueOf(value.toString());
                break;
            case 11:
                hasWhiteBoard = Integer.valueOf(value.toString());
                break;
            case 12:
                manager = value.toString();
                break;
            case 13:
                managerName = value.toString();
                break;
            case 14:
                // Overwrites the default of 1 with whatever number the response carries.
                isValid = Integer.valueOf(value.toString());
                break;
            case 15:
                orderDate = value.toString();
                break;
            case 16:
                orderStartTime = value.toString();
                break;
            case 17:
                orderFinishTime = value.toString();
                break;
            case 18:
                meetingDuration = value.toString();
                break;
            case 19:
                // The id text is stored unparsed, so leading zeros such as "007" survive.
                staffId = value.toString();
                break;
        }
    }

}
