/*
 * Ten fully opaque colours, packed into ints by Color.rgb and held in one static array shared
 * across the app.
 */
package com.tortavo.bims.colors;

import android.graphics.Color;

public class ChartColors {
	
	public static final int[] palette = new int[]{
		Color.rgb(255,64,122),Color.rgb(189,59,71),Color.rgb(253,86,53),Color.rgb(254,152,43),Color.rgb(255,184,00),
		Color.rgb(197,212,27),Color.rgb(159,150,230),Color.rgb(80,126,24),Color.rgb(43,53,175),Color.rgb(0,128,0)
	};

}
