/*
 * One-method callback for delete presses; GridDeleteListener implements it.
 */
package com.tortavo.bims.gridpasswordview;

public interface DelKeyListener {
    void onDeleteKey();
}
