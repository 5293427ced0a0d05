// Stand-in for MPAndroidChart v3.0 (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.data;

import java.util.Collections;

/** Bar data and line data drawn in one chart. */
public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    /**
     * Only bar and line data are held here, unlike MPAndroidChart, which also holds scatter,
     * candle and bubble data.
     */
    private BarData barData;
    private LineData lineData;

    public CombinedData() {
        super(Collections.emptyList());
    }

    public void setData(BarData data) {
        barData = data;
        notifyDataChanged();
    }

    public void setData(LineData data) {
        lineData = data;
        notifyDataChanged();
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }

    @Override
    public void notifyDataChanged() {
        getDataSets().clear();
        if (barData != null) {
            barData.notifyDataChanged();
            getDataSets().addAll(barData.getDataSets());
        }
        if (lineData != null) {
            lineData.notifyDataChanged();
            getDataSets().addAll(lineData.getDataSets());
        }
        super.notifyDataChanged();
    }
}
