// Stand-in for MPAndroidChart v3.0 (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

/** Bars and lines in one chart, drawn in the given order. */
public class CombinedChart extends Chart<CombinedData> {
    /**
     * Only bars and lines can be ordered in this stub, unlike MPAndroidChart, which also has
     * bubble, candle and scatter.
     */
    public enum DrawOrder { BAR, LINE }

    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.LINE};

    public CombinedChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DrawOrder[] getDrawOrder() {
        return drawOrder;
    }

    public void setDrawOrder(DrawOrder[] order) {
        drawOrder = order;
    }

    @Override
    protected void drawData(Canvas canvas) {
        CombinedData data = getData();
        for (DrawOrder order : drawOrder) {
            if (order == DrawOrder.BAR) {
                drawBars(canvas, data.getBarData());
            } else {
                drawLines(canvas, data.getLineData());
            }
        }
    }
}
