/*
 * An item touch callback for swipe-to-delete. While a row is swiped left, it fills the uncovered
 * strip with the alert color through RowType and draws a tinted delete icon, vertically centered.
 * An optional filter turns off swiping for single rows. One Paint is shared by the background and
 * the icon, so its color and filter are set again before each draw. The icon bitmap is loaded once
 * and cached.
 */
package com.evmemex.rebar.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.bindDimenPixelSize
import com.evmemex.bitmap
import com.evmemex.getColorFromAttribute
import com.evmemex.getDrawableCompat
import com.evmemex.rebar.ui.R
import com.evmemex.widget.RxItemTouchHelperCallback

/**
 * By default, rows swipe left only and can't be dragged; a null filter leaves every row with the
 * parent's swipe directions.
 */
open class DeleteItemTouchHelper(
        dragDirs: Int = 0,
        swipeDirs: Int = ItemTouchHelper.LEFT,
        private val rowType: RowType = RowType.FLAT,
        private val filter:((RecyclerView, RecyclerView.ViewHolder)->Boolean)? = null
) : RxItemTouchHelperCallback(dragDirs, swipeDirs) {

    private var deleteIcon: Bitmap? = null

    protected val iconMargin: Int by bindDimenPixelSize(R.dimen.default_margin_plus_half)

    private val paint = Paint().apply {
        style = Paint.Style.FILL
    }

    /**
     * Decides how the background strip is drawn and how far the icon is inset from the row's edge.
     */
    sealed class RowType {
        abstract val bgMarginLeftRight: Int
        abstract fun draw(canvas: Canvas, paint: Paint, bounds: RectF)

        object FLAT : RowType() {
            override val bgMarginLeftRight: Int = 0

            override fun draw(canvas: Canvas, paint: Paint, bounds: RectF) {
                canvas.drawRect(bounds, paint)
            }
        }
    }

    private fun getDeleteIcon(context: Context): Bitmap {
        if (deleteIcon == null) {
            // A missing drawable falls back to a 1x1 alpha bitmap, so nothing visible is drawn.
            // Either result is cached, so the lookup runs once.
            deleteIcon = context.getDrawableCompat(R.drawable.ic_delete_black_24dp)
                    ?.bitmap
                    ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
        }

        return deleteIcon!!
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val itemView = viewHolder.itemView
            // A negative dX means the row has moved left. Right swipes get no background.
            if (dX < 0) {
                val alertColor = itemView.context.getColorFromAttribute(R.attr.alertSupportColor)!!
                paint.color = alertColor.defaultColor
                // Clears the icon filter left from the previous frame, which would otherwise
                // recolor the background.
                paint.colorFilter = null
                // For example, right=1080 and dX=-200 fill x from 880 to 1080.
                this.rowType.draw(c, paint,
                        RectF(
                                itemView.right + dX,
                                itemView.top.toFloat(),
                                itemView.right.toFloat(),
                                itemView.bottom.toFloat()
                        )
                )
                val icon = getDeleteIcon(itemView.context)
                // Tint the icon so it stays visible on top of the alert background
                val iconColor = itemView.context.getColorFromAttribute(R.attr.reversedIconColor)!!.defaultColor
                paint.color = iconColor
                // SRC_IN keeps the icon's alpha shape and replaces its pixels with iconColor.
                paint.colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
                // The icon stays at a fixed spot whatever the swipe distance. For example,
                // top=100, bottom=260 and a 48px icon give y = 100 + (160 - 48) / 2 = 156.
                c.drawBitmap(icon,
                        itemView.right - iconMargin - rowType.bgMarginLeftRight - icon.width.toFloat(),
                        itemView.top + (itemView.bottom - itemView.top - icon.height) / 2f,
                        paint)
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return when {
            // Returning 0 turns off swiping for rows the filter rejects.
            filter != null && !filter.invoke(recyclerView, viewHolder) -> 0
            else -> super.getSwipeDirs(recyclerView, viewHolder)
        }
    }
}
