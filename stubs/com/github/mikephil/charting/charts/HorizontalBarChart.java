// Stand-in for MPAndroidChart v3.0 (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

/** A bar chart whose bars lie along the view's height and grow to the right. */
public class HorizontalBarChart extends Chart<BarData> {
    public HorizontalBarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }
}
