/*
 * Paints a coloured background and a delete icon behind a RecyclerView row that is being swiped
 * left, and decides for each row whether it may be swiped at all. At construction, the write
 * permission of each given feature is requested asynchronously and cached in featureMap.
 * getSwipeDirs then reads that cache, along with the optional filter, to enable or block swipes.
 * RowType decides whether the background is a plain rectangle or an inset rounded card, and how
 * far the icon sits from the edge.
 */
package com.evmemex.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.bindDimenPixelSize
import com.evmemex.common.R
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.LazyInjector
import com.evmemex.bitmap
import com.evmemex.getColorFromAttribute
import com.evmemex.getDrawableCompat

open class DeleteItemTouchHelperCallback constructor(dragDirs: Int = 0, swipeDirs: Int = ItemTouchHelper.LEFT,
                                                     protected val rowType: DeleteItemTouchHelperCallback.RowType = RowType.FLAT,
                                                     private val filter: ((RecyclerView, RecyclerView.ViewHolder) -> Boolean)? = null,
                                                     private val itemFeature: (RecyclerView, RecyclerView.ViewHolder) -> Feature.Name<*>? = { _, _ -> null },
                                                     vararg features: Feature.Name<*>) : RxItemTouchHelperCallback(dragDirs, swipeDirs) {

    // Passes the single feature both as the only feature to preload and as the default itemFeature
    // for every row, so all rows share one cached permission.
    constructor(
            feature: Feature.Name<*>,
            dragDirs: Int = 0,
            swipeDirs: Int = ItemTouchHelper.LEFT,
            rowType: DeleteItemTouchHelperCallback.RowType = RowType.FLAT,
            filter: ((RecyclerView, RecyclerView.ViewHolder) -> Boolean)? = null,
            itemFeature: (RecyclerView, RecyclerView.ViewHolder) -> Feature.Name<*>? = { _, _ -> feature }

    ) : this(dragDirs, swipeDirs, rowType, filter, itemFeature, feature)


    // Filled on the first call to getDeleteIcon and reused for every later draw.
    private var deleteIcon: Bitmap? = null
    protected val iconMargin: Int by bindDimenPixelSize(R.dimen.default_margin_plus_half)
    private val paint = Paint()
    private val featureDao: FeatureDao by LazyInjector.instance()
    // Written by the init subscriptions as results arrive; a feature not yet answered, or never
    // preloaded, falls back to DEFAULT_SWIPES_PERMISSION in getSwipeDirs.
    private val featureMap = mutableMapOf<Feature.Name<*>, Boolean>()
    // Swipes stay allowed when a row has no feature or its permission is not cached yet.
    private val DEFAULT_SWIPES_PERMISSION = true

    init {

        // The same Paint is reused for the background fill and the icon, so its colour and filter
        // are reset before each use.
        paint.style = Paint.Style.FILL

        // Cache the write permission of each feature so swipes can be allowed or blocked per item
        features.forEach { feature ->
            featureDao.isFeatureAllowed(feature, Feature.Toggle.WRITE, DEFAULT_SWIPES_PERMISSION).async().takeResults().subscribe { allowed ->
                featureMap[feature] = allowed
            }
        }
    }

    // After the first call the bitmap is kept, so the context passed later is ignored.
    private fun getDeleteIcon(context: Context): Bitmap {
        if (this.deleteIcon == null) {
            this.deleteIcon = context.getDrawableCompat(R.drawable.ic_delete_black_24dp)?.let {
                // If the drawable cannot be loaded, a 1x1 ALPHA_8 bitmap is used instead, so
                // drawBitmap always gets a bitmap.
                it.bitmap
            } ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
        }
        return this.deleteIcon!!
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {

        // Only swipe movement draws the background; drag and idle states just go to the
        // superclass.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            val itemView: View = viewHolder.itemView

            // Only a leftward swipe (negative dX) shows the background, and its width equals -dX;
            // for example, right 1080 and dX -300 give a rect from 780 to 1080.
            if (dX < 0) {

                paint.color = itemView.context.getColorFromAttribute(R.attr.alertSupportColor)!!.defaultColor
                // Clears the icon's tint filter left over from the previous frame, so the
                // background is filled with the plain alert colour.
                paint.colorFilter = null
                rowType.draw(c, paint, RectF(itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat()))

                // Draw the delete icon near the right edge, vertically centred
                val deleteIcon = getDeleteIcon(itemView.context)
                paint.color = itemView.context.getColorFromAttribute(R.attr.reversedIconColor)!!.defaultColor
                // SRC_IN recolours only the icon's opaque pixels with reversedIconColor.
                paint.colorFilter = PorterDuffColorFilter(paint.color, PorterDuff.Mode.SRC_IN)
                // x is the right edge minus iconMargin, the row type's side margin and the icon
                // width; y centres the icon, e.g. top 100, bottom 244, icon 48 gives 100 + 96/2 =
                // 148.
                c.drawBitmap(deleteIcon, (itemView.right - iconMargin - rowType.bgMarginLeftRight.toFloat()) - deleteIcon.width,
                        itemView.top + ((itemView.bottom - itemView.top) - deleteIcon.height) / 2.toFloat(), paint)
            }
        }
        // Always called so the row view itself still moves with the finger.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    // Returning 0 turns off swiping for this row; a null filter counts as passing because only an
    // explicit false blocks.
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val filterResultIsAllowed = itemFeature(recyclerView, viewHolder)?.let {
            featureMap[it] ?: DEFAULT_SWIPES_PERMISSION
        } ?: DEFAULT_SWIPES_PERMISSION

        return if (filterResultIsAllowed && filter?.invoke(recyclerView, viewHolder) != false) {
            super.getSwipeDirs(recyclerView, viewHolder)
        } else {
            0
        }
    }

    // Decides the background shape drawn under a swiped row and the side margin that also pushes
    // the icon inward.
    sealed class RowType {
        object CARD : RowType() {

            private val cardCornerRadius: Int by bindDimenPixelSize(R.dimen.card_corner_radius)
            private val bgMarginTopBottom: Int by bindDimenPixelSize(R.dimen.default_margin_quarter)
            override val bgMarginLeftRight: Int by bindDimenPixelSize(R.dimen.default_margin_half)

            override fun draw(canvas: Canvas, paint: Paint, bounds: RectF) {
                // Shifts the rectangle left by bgMarginLeftRight at both ends and shrinks it top
                // and bottom by bgMarginTopBottom before rounding the corners.
                canvas.drawRoundRect(RectF(bounds.left - bgMarginLeftRight, bounds.top + bgMarginTopBottom,
                        bounds.right - bgMarginLeftRight, bounds.bottom - bgMarginTopBottom),
                        cardCornerRadius.toFloat(), cardCornerRadius.toFloat(), paint)
            }
        }

        object FLAT : RowType() {

            /**
             * No side margin, so the icon sits iconMargin from the row's right edge.
             */
            override val bgMarginLeftRight: Int = 0

            override fun draw(canvas: Canvas, paint: Paint, bounds: RectF) {
                canvas.drawRect(bounds, paint)
            }
        }

        abstract val bgMarginLeftRight: Int
        abstract fun draw(canvas: Canvas, paint: Paint, bounds: RectF)
    }
}
