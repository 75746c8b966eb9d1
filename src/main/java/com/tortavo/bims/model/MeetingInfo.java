/*
 * Describes a meeting booking as ten ksoap2 properties mixing strings, integers and three nested
 * objects: a Room, an applicant Staff and an IdHolder. Serialization visits indices 0 to 9, taking
 * names and types from getPropertyInfo and values from getProperty. Deserialization writes back
 * through setProperty, so each index must refer to the same field in every method. Nested objects
 * are held by reference and serialized through their own property lists.
 */
package com.tortavo.bims.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class MeetingInfo implements KvmSerializable {

    private Room meetingRoom;
    private String meetingDate;
    private String startTime;
    private String endTime;
    private String meetingTitle;
    private int joinPersons;
    private String mainMember;
    private Staff applicant;
    private int isNoteMember;
    /**
     * Carries only an integer id, since IdHolder has a single property.
     */
    private IdHolder secondMeetingInfo;

    @Override
    public Object getProperty(int index) {
        // Integer fields return boxed, nested objects are null if never set, and indices above 9
        // return null.
        switch (index) {
            case 0:
                return meetingRoom;
            case 1:
                return meetingDate;
            case 2:
                return startTime;
            case 3:
                return endTime;
            case 4:
                return meetingTitle;
            case 5:
                return joinPersons;
            case 6:
                return mainMember;
            case 7:
                return applicant;
            case 8:
                return isNoteMember;
            case 9:
                return secondMeetingInfo;
        }
        return null;
    }

    /**
     * Must equal the number of cases in the switches, because ksoap2 uses it as the exclusive
     * upper bound of the indices it visits.
     */
    @Override
    public int getPropertyCount() {
        return 10;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties,
                                PropertyInfo info) {
        // Entries 0, 7 and 9 are OBJECT_CLASS, matching the Room, Staff and IdHolder values that
        // getProperty returns at those indices.
        switch (index) {
            case 0:
                info.type = PropertyInfo.OBJECT_CLASS;
                info.name = "meetingRoom";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "meetingDate";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "startTime";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "endTime";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "meetingTitle";
                break;
            case 5:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "joinPersons";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "mainMember";
                break;
            case 7:
                info.type = PropertyInfo.OBJECT_CLASS;
                info.name = "applicant";
                break;
            case 8:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "isNoteMember";
                break;
            case 9:
                info.type = PropertyInfo.OBJECT_CLASS;
                info.name = "secondMeetingInfo";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        // The casts at 0, 7 and 9 require the deserializer to hand over Room, Staff and IdHolder
        // instances. Integer indices 5 and 8 parse value.toString(), so "12" yields 12 and a
        // non-numeric string throws NumberFormatException.
        switch (index) {
            case 0:
                meetingRoom = (Room) value;
                break;
            case 1:
                // Date and time fields keep the received text as-is; nothing here parses or checks
                // their format.
                meetingDate = value.toString();
                break;
            case 2:
                startTime = value.toString();
                break;
            case 3:
                endTime = value.toString();
                break;
            case 4:
                meetingTitle = value.toString();
                break;
            case 5:
                joinPersons = Integer.valueOf(value.toString());
                break;
            case 6:
                mainMember = value.toString();
                break;
            case 7:
                applicant = (Staff) value;
                break;
            case 8:
                isNoteMember = Integer.valueOf(value.toString());
                break;
            case 9:
                secondMeetingInfo = (IdHolder) value;
                break;

        }
    }
}
