/*
 * Draws a vertical dashed timeline with one circle per row down the left margin of the document
 * history list. getItemOffsets reserves that margin, and onDraw walks the attached child views,
 * maps each to its adapter position, and draws a circle at the row's vertical middle plus dashed
 * segments toward the neighbouring rows. A single shared Paint is switched between solid circles,
 * in red or grey, and dashed grey lines by the two draw helpers.
 */
package com.evmemex.today

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evmemex.bindColor
import com.evmemex.bindDimenPixelSize
import com.evmemex.jobs.R

class TodayDocumentHistoryItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Width of the left inset reserved for the timeline; the timeline runs along the middle of it.
     */
    private val defaultMargin by bindDimenPixelSize(R.dimen.default_margin_double)
    private val circleRadius by bindDimenPixelSize(R.dimen.document_history_timeline_circle_radius)
    private val stroke by bindDimenPixelSize(R.dimen.document_history_timeline_stroke_width)
    private val defaultColor by bindColor(R.color.stormColor)
    private val redColor by bindColor(R.color.redColor)
    /**
     * Shared by both draw helpers, which each set pathEffect and color before drawing because the
     * previous call leaves its own values here.
     */
    private val paint = Paint().apply {
        strokeWidth = stroke.toFloat()
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter ?: return

        // Timeline x-coordinate: with paddingLeft 8 and a margin of 32, lines and circles sit at x
        // = 24, the center of the inset.
        val leftPosition = parent.paddingLeft + defaultMargin / 2
        for (position in 0 until parent.childCount) {
            val child = parent.getChildAt(position)
            // The child's adapter position gives the item it shows, even when the list is scrolled.
            val adapterPosition = parent.getChildAdapterPosition(child)
            // Skips views with no adapter position, since the view type lookup below needs a valid
            // index.
            if (adapterPosition == RecyclerView.NO_POSITION) continue
            val currentViewType = adapter.getItemViewType(adapterPosition)
            val circlePosition = (child.top + child.measuredHeight / 2).toFloat()
            // The count check comes first so a lone item, which is also position 0, gets a circle
            // with no line below it. Each segment stops at the child's edge, so one row's lower
            // segment meets the next row's upper segment and the timeline looks unbroken.
            if (adapter.itemCount == 1) {
                // there is only one item in the document history
                // draw a single circle without lines
                drawCircle(c, leftPosition.toFloat(), circlePosition, currentViewType)
            } else if (adapterPosition == 0) {
                // first item in the document history
                // draw a circle with a line below it
                drawLine(
                    c,
                    leftPosition.toFloat(),
                    circlePosition + circleRadius,
                    leftPosition.toFloat(),
                    child.bottom.toFloat()
                )
                drawCircle(c, leftPosition.toFloat(), circlePosition, currentViewType)
            } else if (adapterPosition == adapter.itemCount - 1) {
                // last item in the document history
                // draw a circle with a line above it
                drawLine(
                    c,
                    leftPosition.toFloat(),
                    circlePosition - circleRadius,
                    leftPosition.toFloat(),
                    child.top.toFloat()
                )
                drawCircle(c, leftPosition.toFloat(), circlePosition, currentViewType)
            } else {
                // Nth item in the document history
                // draw a circle with a line above and below it.
                drawLine(
                    c,
                    leftPosition.toFloat(),
                    circlePosition - circleRadius,
                    leftPosition.toFloat(),
                    child.top.toFloat()
                )
                drawLine(
                    c,
                    leftPosition.toFloat(),
                    circlePosition + circleRadius,
                    leftPosition.toFloat(),
                    child.bottom.toFloat()
                )
                drawCircle(c, leftPosition.toFloat(), circlePosition, currentViewType)
            }
        }
        super.onDrawOver(c, parent, state)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Overwrites whatever the base call set, leaving only a left inset of defaultMargin and
        // nothing on the other sides.
        outRect.set(defaultMargin, 0, 0,0)
    }

    private fun drawCircle(
        c: Canvas,
        centerX: Float,
        centerY: Float,
        itemType: Int
    ) {
        val circleRadius = circleRadius.toFloat()
        paint.pathEffect = null
        // View type 1 comes from the adapter's overdue check, so overdue entries get red circles.
        paint.color = if (itemType == 1) redColor else defaultColor
        c.drawCircle(centerX, centerY, circleRadius, paint)
    }

    private fun drawLine(
        c: Canvas,
        startX: Float,
        startY: Float,
        stopX: Float,
        stopY : Float
    ) {
        val path = Path()
        path.moveTo(startX, startY)
        path.lineTo(startX, startY)
        path.lineTo(stopX,stopY)
        // Dashes of 5 pixels drawn and 10 skipped, starting at phase 0.
        paint.pathEffect = DashPathEffect(floatArrayOf(5f, 10f), 0f)
        paint.color = defaultColor
        c.drawPath(path, paint)
    }
}
