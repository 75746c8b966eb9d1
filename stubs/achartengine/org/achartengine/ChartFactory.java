// Stand-in for the achartengine chart library, written for this project (the library is not
// served by any reachable registry). Only the members the app uses: a plain pie.
package org.achartengine;

import android.content.Context;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class ChartFactory {

    public static GraphicalView getPieChartView(Context context, CategorySeries dataset,
            DefaultRenderer renderer) {
        // No check here; achartengine refuses unequal item and renderer counts.
        return new GraphicalView(context, dataset, renderer);
    }
}
