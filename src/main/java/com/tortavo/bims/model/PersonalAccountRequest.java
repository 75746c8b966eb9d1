package com.tortavo.bims.model;

/**
 * Nested receiveMode object of LoginRequest (index 4): carries the receive mode (1 phone, 2 mail,
 * 3 both) as "id".
 */
public class PersonalAccountRequest extends IdHolder {
}
