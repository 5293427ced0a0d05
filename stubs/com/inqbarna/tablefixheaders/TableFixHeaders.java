// Stand-in for tablefixheaders' TableFixHeaders view (com.inqbarna.tablefixheaders), which no
// registry serves: a table whose header row and header column stay in place while the body
// scrolls. It builds every cell once per data change (no recycling).
package com.inqbarna.tablefixheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;

public class TableFixHeaders extends ViewGroup {
    private BaseTableAdapter adapter;
    private int rows;
    private int columns;
    /** Index i holds column or row i - 1, so index 0 is the header. */
    private int[] widths = new int[0];
    private int[] heights = new int[0];
    private View[] cells = new View[0];
    private int offsetX;
    private int offsetY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private final int touchSlop;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public TableFixHeaders(Context context) {
        this(context, null);
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BaseTableAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseTableAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    private void rebuild() {
        // With a single view type any old cell can be handed back to the adapter for reuse.
        View[] old = adapter != null && adapter.getViewTypeCount() == 1 ? cells : new View[0];
        removeAllViews();
        if (adapter == null) {
            rows = columns = 0;
            widths = heights = new int[0];
            cells = new View[0];
            requestLayout();
            return;
        }
        rows = adapter.getRowCount();
        columns = adapter.getColumnCount();
        // All widths first: an adapter may size rows from its column widths.
        widths = new int[columns + 1];
        for (int c = -1; c < columns; c++) {
            widths[c + 1] = adapter.getWidth(c);
        }
        heights = new int[rows + 1];
        for (int r = -1; r < rows; r++) {
            heights[r + 1] = adapter.getHeight(r);
        }
        cells = new View[(rows + 1) * (columns + 1)];
        int reuse = 0;
        // Body first, then header row, header column and corner, so headers draw on top.
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                reuse = addCell(r, c, old, reuse);
            }
        }
        for (int c = 0; c < columns; c++) {
            reuse = addCell(-1, c, old, reuse);
        }
        for (int r = 0; r < rows; r++) {
            reuse = addCell(r, -1, old, reuse);
        }
        addCell(-1, -1, old, reuse);
        requestLayout();
        invalidate();
    }

    private int addCell(int row, int column, View[] old, int reuse) {
        View convertView = reuse < old.length ? old[reuse] : null;
        View view = adapter.getView(row, column, convertView, this);
        cells[(row + 1) * (columns + 1) + column + 1] = view;
        addView(view);
        return reuse + 1;
    }

    private int total(int[] sizes) {
        int sum = 0;
        for (int size : sizes) {
            sum += size;
        }
        return sum;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int r = 0; r <= rows; r++) {
            for (int c = 0; c <= columns; c++) {
                View cell = cells[r * (columns + 1) + c];
                cell.measure(MeasureSpec.makeMeasureSpec(widths[c], MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(heights[r], MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(resolveSize(total(widths), widthMeasureSpec),
                resolveSize(total(heights), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        clampOffsets();
        int top = 0;
        for (int row = 0; row <= rows; row++) {
            int left = 0;
            int y = row == 0 ? top : top - offsetY;
            for (int c = 0; c <= columns; c++) {
                int x = c == 0 ? left : left - offsetX;
                cells[row * (columns + 1) + c].layout(x, y, x + widths[c], y + heights[row]);
                left += widths[c];
            }
            top += heights[row];
        }
    }

    private void clampOffsets() {
        offsetX = Math.max(0, Math.min(offsetX, total(widths) - getWidth()));
        offsetY = Math.max(0, Math.min(offsetY, total(heights) - getHeight()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = Math.abs(event.getX() - lastX) > touchSlop || Math.abs(event.getY() - lastY) > touchSlop;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetX += (int) (lastX - event.getX());
                offsetY += (int) (lastY - event.getY());
                lastX = event.getX();
                lastY = event.getY();
                requestLayout();
                return true;
            default:
                // Lifting the finger ends the drag here, so the body stops where it was left,
                // unlike the library's view, which keeps scrolling with the speed of release.
                return super.onTouchEvent(event);
        }
    }
}
