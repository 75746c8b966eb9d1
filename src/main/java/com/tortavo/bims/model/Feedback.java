/*
 * Carries one feedback record through ksoap2 serialization as five indexed properties: three
 * strings, then two integers. ksoap2 walks indices from zero up to getPropertyCount minus one. For
 * each index it takes the element's name and type from getPropertyInfo and its value from
 * getProperty, and it calls setProperty when filling the object from a response. The same index
 * must therefore mean the same field in all four methods.
 */
package com.tortavo.bims.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class Feedback implements KvmSerializable {

    private String feedbackDetail;
    private String feedbackDeviceNo;
    private String feedbackNumber;
    private int questionId;
    private int optionId;


    /**
     * Integer fields come back boxed as Integer, and any index outside 0–4 yields null.
     */
    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return feedbackDetail;
            case 1:
                return feedbackDeviceNo;
            case 2:
                return feedbackNumber;
            case 3:
                return questionId;
            case 4:
                return optionId;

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
        // The names set here are written as the XML element names. An unknown index leaves info
        // untouched.
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "feedbackDetail";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "feedbackDeviceNo";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "feedbackNumber";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "questionId";
                break;
            case 4:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "optionId";
                break;

        }

    }

    @Override
    public void setProperty(int index, Object value) {
        // value must be non-null. For indices 3 and 4 its text must parse as an int: "7" gives 7,
        // while "7.5" throws NumberFormatException.
        switch (index) {
            case 0:
                feedbackDetail = value.toString();
                break;
            case 1:
                feedbackDeviceNo = value.toString();
                break;
            case 2:
                feedbackNumber = value.toString();
                break;
            case 3:
                questionId = Integer.valueOf(value.toString());
                break;
            case 4:
                optionId = Integer.valueOf(value.toString());

        }
    }
}
