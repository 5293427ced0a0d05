/*
 * Adds to DeleteItemTouchHelperCallback a right swipe that reveals a mark-done action. Both swipe
 * directions are set up front, and getSwipeDirs narrows a row to left only when markDoneEnabled
 * returns false for it. While a row is dragged right, onChildDraw paints a background strip as
 * wide as the drag and a tinted icon, then hands off to the superclass drawing. The icon bitmap is
 * loaded once and cached, and one Paint is reused for every draw, so its color and filter are set
 * again before each use.
 */
package com.evmemex.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.datastore.model.Feature
import com.evmemex.bitmap
import com.evmemex.getColorFromAttribute
import com.evmemex.getDrawableCompat
import com.evmemex.jobs.R

/**
 * itemFeature maps each row to its Feature name, and the vararg features go to the superclass
 * unchanged; the secondary constructor covers a single feature shared by every row.
 */
class MarkDoneAndDeleteItemTouchHelperCallback(
    filter: ((RecyclerView, RecyclerView.ViewHolder) -> Boolean)?,
    private val markDoneEnabled: (RecyclerView, RecyclerView.ViewHolder) -> Boolean,
    @DrawableRes private val markDoneIconRes: Int,
    itemFeature: (RecyclerView, RecyclerView.ViewHolder) -> Feature.Name<*>,
    vararg features: Feature.Name<*>
) : DeleteItemTouchHelperCallback(
    swipeDirs = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
    features = features,
    filter = filter,
    itemFeature = itemFeature
) {
    /**
     * Stays null until the first right swipe is drawn, then getMarkDoneIcon fills it.
     */
    private var markDoneIcon: Bitmap? = null
    private val paint = Paint().apply {
        style = Paint.Style.FILL
    }

    // common case
    constructor(
        feature: Feature.Name<*>,
        filter: ((RecyclerView, RecyclerView.ViewHolder) -> Boolean)?,
        markDoneEnabled: (RecyclerView, RecyclerView.ViewHolder) -> Boolean,
        @DrawableRes markDoneIconRes: Int
    ) : this(
        filter = filter,
        markDoneEnabled = markDoneEnabled,
        markDoneIconRes = markDoneIconRes,
        itemFeature = { _, _ -> feature },
        feature
    )

    /**
     * Loads the drawable only on the first call and caches the bitmap; if the drawable cannot be
     * loaded or gives no bitmap, it throws IllegalStateException at the first swipe instead of
     * drawing nothing.
     */
    private fun getMarkDoneIcon(context: Context): Bitmap {
        if (markDoneIcon == null) {
            markDoneIcon = context.getDrawableCompat(markDoneIconRes)
                ?.let { it.bitmap }
                ?: throw IllegalStateException("Failed to decode Mark done icon")
        }
        return markDoneIcon!!
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        viewHolder.itemView.let { itemView ->
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // draw left part
                if (dX > 0) {
                    // draw background
                    paint.color = itemView.context.getColorFromAttribute(
                        R.attr.informationSupportColor
                    )!!.defaultColor
                    // Clears the icon tint left over from the previous frame, because the same
                    // Paint draws the icon below.
                    paint.colorFilter = null

                    // The strip grows with the drag: for dX = 120 it runs from itemView.left to
                    // itemView.left + 120.
                    rowType.draw(
                        c,
                        paint,
                        RectF(
                            itemView.left.toFloat(),
                            itemView.top.toFloat(),
                            itemView.left + dX,
                            itemView.bottom.toFloat()
                        )
                    )

                    // draw mark done icon
                    val icon = getMarkDoneIcon(itemView.context)
                    val tintColor = itemView.context.getColorFromAttribute(
                        R.attr.reversedIconColor
                    )!!.defaultColor
                    paint.color = tintColor
                    // SRC_IN recolours each opaque icon pixel with the tint and keeps its alpha.
                    paint.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
                    // Centred vertically: for a row from top 100 to bottom 200 and a 48px icon, y
                    // = 100 + (100 - 48) / 2 = 126.
                    c.drawBitmap(
                        icon,
                        itemView.left.toFloat() + iconMargin + rowType.bgMarginLeftRight,
                        itemView.top.toFloat() + (itemView.bottom - itemView.top - icon.height
                                ) / 2f,
                        paint
                    )
                }
            }
        }

        // Runs for every action state and direction, after any background and icon have been
        // painted.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val swipeDirs = super.getSwipeDirs(recyclerView, viewHolder)
        return if (markDoneEnabled(recyclerView, viewHolder)) {
            swipeDirs
        } else {
            // The mask keeps LEFT only if the superclass allowed it, so LEFT or RIGHT becomes LEFT
            // and 0 stays 0.
            swipeDirs and ItemTouchHelper.LEFT
        }
    }
}
