// Stand-in for the achartengine chart library, written for this project (the library is not
// served by any reachable registry). Only the members the app uses: a plain pie.
package org.achartengine.renderer;

/**
 * The colour of one pie slice.
 */
public class SimpleSeriesRenderer {

    /**
     * Unset, the colour is 0, transparent; achartengine defaults to blue.
     */
    private int color;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
