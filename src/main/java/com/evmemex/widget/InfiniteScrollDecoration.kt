/*
 * Draws a loading footer below the last list item while enabled. getItemOffsets reserves the
 * footer's height under the item at the last adapter position. onDraw paints the footer into that
 * gap when the last laid-out child is that item, and setEnabled switches both on or off.
 */
package com.evmemex.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.Ui
import com.evmemex.common.R

class InfiniteScrollDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    private val footerView: View by lazy {
        // The footer is inflated once on first use, measured without limits and laid out across
        // the list's width at that moment, so its size is not updated later.
        recyclerView.inflate(R.layout.include_infinite_list_footer, recyclerView, false).apply {
            measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            layout(recyclerView.left, 0, recyclerView.right, measuredHeight)
        }
    }

    private var enabled: Boolean = false

    fun setEnabled(value: Boolean) {
        enabled = value
        // Invalidating the decorations makes getItemOffsets run again, so the reserved space
        // appears or goes away.
        Ui.post { recyclerView.invalidateItemDecorations() }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (enabled) {
            val position = parent.getChildAdapterPosition(view)
            // With 10 items lastIndex is 9, so only the child at position 9 gets the extra bottom
            // space.
            val lastIndex = (parent.adapter?.itemCount ?: 0) - 1
            if (position == lastIndex) outRect.bottom += footerView.measuredHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (enabled && parent.childCount > 0) {
            val view = parent.getChildAt(parent.childCount - 1)
            val position = parent.getChildAdapterPosition(view)
            val lastIndex = (parent.adapter?.itemCount ?: 0) - 1
            if (position == lastIndex) {
                c.save()
                // Moving the canvas to the child's bottom edge puts the footer into the space
                // reserved by getItemOffsets.
                c.translate(0f, view.bottom.toFloat())
                footerView.draw(c)
                c.restore()
                // Keep invalidating so the footer is redrawn while it is visible
                Ui.post { recyclerView.invalidateItemDecorations() }
            }
        }
    }
}
