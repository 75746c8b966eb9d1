/*
 * Callback pair; each method receives the password as a String.
 */
package com.tortavo.bims.gridpasswordview;

public interface PasswordInputListener {
    void onInputComplete(String password);
    void onInputChanged(String password);
}
