/*
 * Builds an AChartEngine pie chart view. createPieChartView stores the context, makes a renderer
 * with one series renderer per color, fills a CategorySeries from parallel title and value arrays
 * and hands both to ChartFactory.
 */
package com.tortavo.bims.support;

import android.content.Context;
import android.view.View;

import com.tortavo.bims.R;

import org.achartengine.ChartFactory;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * 生成饼状统计图
 */
public class PieChartBuilder {

	private Context context;

	public View createPieChartView(Context context, String[] titles, int[] values,
			int[] colors) {
		// This must be set before createRenderer runs, because that method reads the legend text
		// size from this context's resources.
		this.context = context;
		DefaultRenderer renderer = createRenderer(colors);

		CategorySeries dataset = new CategorySeries("Vehicles Chart");
		for (int i = 0; i < titles.length; i++) {
			// Any null title aborts the whole chart and returns null. values must be at least as
			// long as titles, and colors match slices by position.
			if (titles[i] == null) {
				// 如果标题不存在，退出并且不显示
				return null;
			} else {
				dataset.add(titles[i], values[i]);
			}
		}
		return ChartFactory.getPieChartView(context, dataset,
				renderer);
	}

	protected DefaultRenderer createRenderer(int[] colors) {
		DefaultRenderer renderer = new DefaultRenderer();
		for (int color : colors) {
			SimpleSeriesRenderer r = new SimpleSeriesRenderer();
			r.setColor(color);
			renderer.addSeriesRenderer(r);
		}
		//design the chart style and displaying colums 设计图标样式和列表展示
		renderer.setZoomEnabled(false);// 设置是否可以放大缩小
		renderer.setPanEnabled(false);// 设置是否可以平移
		renderer.setChartTitleTextSize(50); //设置标题大小
		renderer.setShowLabels(false);
		renderer.setLegendTextSize(context.getResources().getDimension(
				R.dimen.chartFontSize));
		renderer.setShowLegend(false);

		return renderer;
	}

}
