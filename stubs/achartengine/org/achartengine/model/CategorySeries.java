// Stand-in for the achartengine chart library, written for this project (the library is not
// served by any reachable registry). Only the members the app uses: a plain pie.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of the slices, in order. The pie draws no title or category names, so they are not
 * kept.
 */
public class CategorySeries {

    private final List<Double> values = new ArrayList<Double>();

    public CategorySeries(String title) {
    }

    public void add(String category, double value) {
        values.add(value);
    }

    public int getItemCount() {
        return values.size();
    }

    public double getValue(int index) {
        return values.get(index);
    }
}
