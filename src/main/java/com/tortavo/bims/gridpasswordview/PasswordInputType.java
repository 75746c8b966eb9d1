/*
 * Enumerates the four password input types: NUMBER, TEXT, TEXTVISIBLE and TEXTWEB.
 */
package com.tortavo.bims.gridpasswordview;

public enum PasswordInputType {
    NUMBER,
    TEXT,
    TEXTVISIBLE,
    TEXTWEB
}
