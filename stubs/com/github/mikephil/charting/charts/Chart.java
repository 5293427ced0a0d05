// Stand-in for MPAndroidChart v3.0 (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.Collections;
import java.util.List;

/**
 * A plain View that draws its data as simple bars and lines, with no chart engine. The value axis
 * runs from the left axis minimum (or 0, or the lowest value) to its maximum (or the highest
 * value); the x axis spans all entries, a zoom shows part of it and dragging moves along. A tap
 * on a bar selects its entry and tells the listener.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected OnChartValueSelectedListener mSelectionListener;

    private T data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private float minOffset = 15f;
    private float zoomX = 1f;
    private float centerX = Float.NaN;
    private float phaseY = 1f;
    private Highlight[] highlighted = new Highlight[0];

    private final float density;
    private final int touchSlop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final RectF content = new RectF();
    private float xStart;
    private float xWindow = 1f;
    private float vMin;
    private float vMax = 1f;
    private float downX;
    private float downY;
    private float lastAlong;
    private boolean moved;

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextSize(10f * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** True when bars lie along the view's height and values grow to the right. */
    protected boolean isHorizontal() {
        return false;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlighted = new Highlight[0];
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** Pinch scaling is not offered by this stand-in; the switches are kept. */
    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    /**
     * The flag is dropped, unlike MPAndroidChart, where turning pinch zoom on lets a pinch scale
     * both axes together.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    /**
     * The flag is stored but no touch path reads it, so a double tap never zooms in, as it does in
     * MPAndroidChart when this is on.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Marks these values as selected; an empty array clears the selection. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null ? new Highlight[0] : highs;
        invalidate();
    }

    /** Space kept around the content, in dp. */
    public void setMinOffset(float minOffset) {
        this.minOffset = minOffset;
    }

    /**
     * Multiplies the x zoom by scaleX (never below 1) and centres the view on xValue, which may be
     * any number. The value axis is not zoomed.
     */
    public void zoom(float scaleX, float scaleY, Number xValue, float yValue, YAxis.AxisDependency axis) {
        // scaleY, yValue and axis are ignored here, whereas MPAndroidChart also scales the chosen
        // value axis by scaleY around yValue.
        zoomX = Math.max(1f, zoomX * scaleX);
        centerX = xValue.floatValue();
        invalidate();
    }

    /** Grows the values from 0 to their size over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private BarData barData() {
        if (data instanceof CombinedData) {
            return ((CombinedData) data).getBarData();
        }
        return data instanceof BarData ? (BarData) data : null;
    }

    private LineData lineData() {
        if (data instanceof CombinedData) {
            return ((CombinedData) data).getLineData();
        }
        return data instanceof LineData ? (LineData) data : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        BarData bars = barData();
        // Only the left axis sets the value range, and with no limits set the edges sit at the
        // data's extremes, with 0 kept as the floor. MPAndroidChart gives each value axis its own
        // range and by default adds a ten percent space above and below.
        vMin = Float.isNaN(axisLeft.getAxisMinimum()) ? Math.min(0f, data.getYMin()) : axisLeft.getAxisMinimum();
        vMax = Float.isNaN(axisLeft.getAxisMaximum()) ? data.getYMax() : axisLeft.getAxisMaximum();
        if (vMax <= vMin) {
            vMax = vMin + 1f;
        }
        float half = bars != null ? bars.getBarWidth() / 2f : 0f;
        float fullMin = data.getXMin() - half;
        float fullMax = data.getXMax() + half;
        if (fullMax <= fullMin) {
            fullMin -= 0.5f;
            fullMax += 0.5f;
        }
        xWindow = (fullMax - fullMin) / zoomX;
        float center = Float.isNaN(centerX) ? fullMin + xWindow / 2f : centerX;
        xStart = Math.max(fullMin, Math.min(center - xWindow / 2f, fullMax - xWindow));
        if (!Float.isNaN(centerX)) {
            centerX = xStart + xWindow / 2f;
        }

        float offset = minOffset * density;
        float textHeight = textPaint.getTextSize();
        content.set(offset, offset, getWidth() - offset, getHeight() - offset);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            if (isHorizontal()) {
                content.left += 3f * textHeight;
            } else if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                content.bottom -= 1.5f * textHeight;
            } else {
                content.top += 1.5f * textHeight;
            }
        }
        if (!isHorizontal()) {
            content.left += labelSpace(axisLeft);
            content.right -= labelSpace(axisRight);
        }

        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(60, 0, 0, 0));
        // Each selection is drawn as a fixed translucent black bar, and a selected line point
        // draws nothing. MPAndroidChart takes the highlight colour from the data set and draws
        // indicator lines for line points.
        for (Highlight high : highlighted) {
            if (bars != null) {
                drawBar(canvas, high.getX(), bars.getBarWidth(), 0f, high.getY());
            }
        }
        canvas.restore();

        drawXAxis(canvas);
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        if (description != null && description.isEnabled() && !TextUtils.isEmpty(description.getText())) {
            useText(description, Paint.Align.RIGHT);
            canvas.drawText(description.getText(), content.right, content.bottom - 4f * density, textPaint);
        }
    }

    /** Draws bars, then lines. */
    protected void drawData(Canvas canvas) {
        drawBars(canvas, barData());
        drawLines(canvas, lineData());
    }

    private float along(float x) {
        return isHorizontal()
                ? content.top + (x - xStart) / xWindow * content.height()
                : content.left + (x - xStart) / xWindow * content.width();
    }

    private float across(float value) {
        float share = (value - vMin) / (vMax - vMin);
        return isHorizontal() ? content.left + share * content.width() : content.bottom - share * content.height();
    }

    private void drawBar(Canvas canvas, float x, float width, float from, float to) {
        float a = along(x - width / 2f);
        float b = along(x + width / 2f);
        float f = across(Math.max(vMin, from * phaseY));
        float t = across(Math.max(vMin, to * phaseY));
        if (isHorizontal()) {
            rect.set(Math.min(f, t), a, Math.max(f, t), b);
        } else {
            rect.set(a, Math.min(f, t), b, Math.max(f, t));
        }
        canvas.drawRect(rect, paint);
    }

    private void drawValue(Canvas canvas, float x, float value) {
        // Value labels take the x axis's text colour and typeface, where MPAndroidChart uses each
        // data set's own value text colour and size.
        useText(xAxis, isHorizontal() ? Paint.Align.LEFT : Paint.Align.CENTER);
        String text = value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
        float a = along(x);
        float v = across(value * phaseY);
        if (isHorizontal()) {
            canvas.drawText(text, v + 4f * density, a + textPaint.getTextSize() / 3f, textPaint);
        } else {
            canvas.drawText(text, a, v - 4f * density, textPaint);
        }
    }

    protected void drawBars(Canvas canvas, BarData bars) {
        if (bars == null) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : bars.getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry entry = entries.get(i);
                float[] parts = entry.getYVals();
                if (parts == null) {
                    paint.setColor(set.getColor(i));
                    drawBar(canvas, entry.getX(), bars.getBarWidth(), 0f, entry.getY());
                } else {
                    // A stacked bar takes one colour per part.
                    float sum = 0f;
                    for (int k = 0; k < parts.length; k++) {
                        paint.setColor(set.getColor(k));
                        drawBar(canvas, entry.getX(), bars.getBarWidth(), sum, sum + parts[k]);
                        sum += parts[k];
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, entry.getX(), entry.getY());
                }
            }
        }
    }

    protected void drawLines(Canvas canvas, LineData lines) {
        if (lines == null) {
            return;
        }
        for (LineDataSet set : lines.getDataSets()) {
            List<Entry> entries = set.getEntries();
            path.reset();
            for (int i = 0; i < entries.size(); i++) {
                Entry entry = entries.get(i);
                float a = along(entry.getX());
                float v = across(entry.getY() * phaseY);
                if (i == 0) {
                    path.moveTo(isHorizontal() ? v : a, isHorizontal() ? a : v);
                } else {
                    path.lineTo(isHorizontal() ? v : a, isHorizontal() ? a : v);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry entry : entries) {
                float a = along(entry.getX());
                float v = across(entry.getY() * phaseY);
                if (set.isDrawCirclesEnabled()) {
                    canvas.drawCircle(isHorizontal() ? v : a, isHorizontal() ? a : v, 4f * density, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, entry.getX(), entry.getY());
                }
            }
        }
    }

    private void useText(ComponentBase component, Paint.Align align) {
        textPaint.setColor(component.getTextColor());
        textPaint.setTypeface(component.getTypeface());
        textPaint.setTextAlign(align);
    }

    private void useLine(AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.getAxisLineColor());
        paint.setStrokeWidth(axis.getAxisLineWidth() * density);
    }

    private float labelSpace(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        useText(axis, Paint.Align.LEFT);
        float widest = Math.max(textPaint.measureText(axis.getValueFormatter().getFormattedValue(vMin, axis)),
                textPaint.measureText(axis.getValueFormatter().getFormattedValue(vMax, axis)));
        return widest + 8f * density;
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        useLine(xAxis);
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (xAxis.isDrawAxisLineEnabled()) {
            if (isHorizontal()) {
                canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            } else {
                float y = bottom ? content.bottom : content.top;
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        // Labels sit on whole steps of the granularity, at most labelCount of them.
        float granularity = xAxis.getGranularity() > 0f ? xAxis.getGranularity() : 1f;
        float step = (float) Math.ceil(xWindow / xAxis.getLabelCount() / granularity) * granularity;
        step = Math.max(step, granularity);
        useText(xAxis, isHorizontal() ? Paint.Align.RIGHT : Paint.Align.CENTER);
        float textHeight = textPaint.getTextSize();
        for (int i = (int) Math.ceil(xStart / step - 1e-4f); i * step <= xStart + xWindow + 1e-4f; i++) {
            float x = i * step;
            float p = along(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                if (isHorizontal()) {
                    canvas.drawLine(content.left, p, content.right, p, paint);
                } else {
                    canvas.drawLine(p, content.top, p, content.bottom, paint);
                }
            }
            if (xAxis.isDrawLabelsEnabled()) {
                String label = xAxis.getValueFormatter().getFormattedValue(x, xAxis);
                if (isHorizontal()) {
                    canvas.drawText(label, content.left - 4f * density, p + textHeight / 3f, textPaint);
                } else {
                    canvas.drawText(label, p, bottom ? content.bottom + 1.2f * textHeight : content.top - 0.4f * textHeight, textPaint);
                }
            }
        }
    }

    /** Value axes are drawn for vertical charts only. */
    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled() || isHorizontal()) {
            return;
        }
        useLine(axis);
        float edge = left ? content.left : content.right;
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(edge, content.top, edge, content.bottom, paint);
        }
        if (axis.isDrawZeroLineEnabled() && vMin < 0f && vMax > 0f) {
            canvas.drawLine(content.left, across(0f), content.right, across(0f), paint);
        }
        useText(axis, left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            float value = vMin + (vMax - vMin) * i / (count - 1);
            float p = across(value);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(content.left, p, content.right, p, paint);
            }
            if (axis.isDrawLabelsEnabled() && (i < count - 1 || axis.isDrawTopYLabelEntryEnabled())) {
                float x = left ? edge - 4f * density : edge + 4f * density;
                canvas.drawText(axis.getValueFormatter().getFormattedValue(value, axis), x,
                        p + textPaint.getTextSize() / 3f, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        float along = isHorizontal() ? event.getY() : event.getX();
        float across = isHorizontal() ? event.getX() : event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastAlong = along;
                moved = false;
                if (getParent() != null && dragEnabled && zoomX > 1f) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                if (moved && dragEnabled && zoomX > 1f) {
                    float length = isHorizontal() ? content.height() : content.width();
                    centerX = xStart + xWindow / 2f - (along - lastAlong) / length * xWindow;
                    invalidate();
                }
                lastAlong = along;
                if (moved && highlightPerDragEnabled) {
                    select(along, across);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    if (highlightPerTapEnabled) {
                        select(along, across);
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    /** Selects the bar (or, with no bars, the line point) under the touch, and the stacked part under it. */
    private void select(float along, float across) {
        float length = isHorizontal() ? content.height() : content.width();
        float x = xStart + (along - (isHorizontal() ? content.top : content.left)) / length * xWindow;
        BarData bars = barData();
        LineData lines = lineData();
        // When bar data is present, only bar entries can be picked, unlike MPAndroidChart's
        // combined chart, whose highlighter can also select line points.
        List<? extends DataSet<? extends Entry>> sets = bars != null ? bars.getDataSets()
                : lines != null ? lines.getDataSets() : Collections.emptyList();
        float reach = bars != null ? bars.getBarWidth() / 2f : 0.5f;
        Entry best = null;
        int bestSet = -1;
        for (int s = 0; s < sets.size(); s++) {
            for (Entry entry : sets.get(s).getEntries()) {
                float distance = Math.abs(entry.getX() - x);
                if (distance <= reach && (best == null || distance < Math.abs(best.getX() - x))) {
                    best = entry;
                    bestSet = s;
                }
            }
        }
        if (best == null) {
            highlighted = new Highlight[0];
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            float share = isHorizontal() ? (across - content.left) / content.width() : (content.bottom - across) / content.height();
            float value = vMin + share * (vMax - vMin);
            float[] parts = best instanceof BarEntry ? ((BarEntry) best).getYVals() : null;
            int stackIndex = -1;
            if (parts != null && parts.length > 1) {
                float top = 0f;
                stackIndex = 0;
                while (stackIndex < parts.length - 1 && (top += parts[stackIndex]) < value) {
                    stackIndex++;
                }
            }
            Highlight high = new Highlight(best.getX(), best.getY(), bestSet, stackIndex);
            highlighted = new Highlight[] {high};
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(best, high);
            }
        }
        invalidate();
    }
}
