/*
 * Holds a login request as six ksoap2 properties: login name, password, id, captcha and two nested
 * complex objects. getProperty, getPropertyInfo and setProperty share one index order.
 * getPropertyCount returns 6, so ksoap2 visits indices 0 to 5, and adding a field means extending
 * all four methods together.
 */
package com.tortavo.bims.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class LoginRequest implements KvmSerializable {

    private String loginName;
    private String password;
    private int id;
    private String captcha;
    private PersonalAccountRequest receiveMode;
    private Staff staffInfo;

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return loginName;
            case 1:
                return password;
            case 2:
                return id;
            case 3:
                return captcha;
            case 4:
                // Indices 4 and 5 return the nested objects themselves, which are null until set.
                return receiveMode;
            case 5:
                return staffInfo;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 6;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties,
                                PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "loginName";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "password";
                break;
            case 2:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "id";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "captcha";
                break;
            case 4:
                // OBJECT_CLASS marks these two entries as complex types rather than primitives.
                info.type = PropertyInfo.OBJECT_CLASS;
                info.name = "receiveMode";
                break;
            case 5:
                info.type = PropertyInfo.OBJECT_CLASS;
                info.name = "staffInfo";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        // Strings take value.toString(), and index 2 parses that text as an int. Indices 4 and 5
        // cast directly, so the deserializer must supply PersonalAccountRequest and Staff
        // instances there, or a ClassCastException follows.
        switch (index) {
            case 0:
                loginName = value.toString();
                break;
            case 1:
                password = value.toString();
                break;
            case 2:
                id = Integer.valueOf(value.toString());
                break;
            case 3:
                captcha = value.toString();
                break;
            case 4:
                receiveMode = (PersonalAccountRequest) value;
                break;
            case 5:
                staffInfo = (Staff) value;
                break;
        }

    }

}
