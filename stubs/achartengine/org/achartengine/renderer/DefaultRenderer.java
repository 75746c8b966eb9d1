// Stand-in for the achartengine chart library, written for this project (the library is not
// served by any reachable registry). Only the members the app uses: a plain pie.
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

/**
 * The slice colours. The pie this stand-in draws has no title, labels or legend and does not zoom
 * or pan, so the setters for those accept their value and change nothing.
 */
public class DefaultRenderer {

    private final List<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public int getSeriesRendererCount() {
        return renderers.size();
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }

    public void setZoomEnabled(boolean enabled) {
    }

    public void setPanEnabled(boolean enabled) {
    }

    public void setChartTitleTextSize(float textSize) {
    }

    public void setShowLabels(boolean showLabels) {
    }

    public void setLegendTextSize(float textSize) {
    }

    public void setShowLegend(boolean showLegend) {
    }
}
