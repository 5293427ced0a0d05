/*
 * Draws divider drawables over the visible children of a RecyclerView, as horizontal lines at a
 * child's top or bottom edge and vertical lines at its start or end edge. The drawable and default
 * paddings are fixed at construction, either from a given resource or from the theme's
 * list-divider attributes. On each pass, onDrawOver walks the attached children and asks
 * childDrawMode which edges to draw and childPadding how far to inset. calculateAndDrawDividers
 * turns these answers into bounds, and drawDivider paints the one shared drawable at each. Start
 * and end are mapped to physical sides using the layout direction read at construction.
 */
package com.evmemex.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.common.R
import com.evmemex.number.BitMask
import com.evmemex.number.Flags
import com.evmemex.number.hasFlag
import com.evmemex.number.plus

open class DividerDecoration(
        context: Context,
        dividerResId: Int = 0,
        protected val childDrawMode: ((view: View, parent: RecyclerView, position: Int) -> BitMask) = { _, parent, position ->
            if (position < parent.childCount - 1) DrawMode.BOTTOM + DrawMode.AFTER_DECORATION
            else BitMask.none
        },
        protected val childPadding: ((view: View, parent: RecyclerView, positions: Int) -> ChildPadding) = { _, _, _ -> ChildPadding() })
    : RecyclerView.ItemDecoration() {

    // One drawable is shared by every divider, and its bounds and alpha are overwritten before
    // each draw.
    protected val divider: Drawable
    // When a resource id is given these are all zero. Otherwise each side falls back to the
    // theme's android:dividerPadding, then to 0.
    protected val defaultPaddingLeft: Int
    protected val defaultPaddingRight: Int
    protected val defaultPaddingTop: Int
    protected val defaultPaddingBottom: Int
    protected val hasRtlLayout = true
    // This is read once from the configuration, and since hasRtlLayout is true it is false exactly
    // when that configuration is RTL.
    protected val isNonRtlLayout: Boolean

    init {
        if (dividerResId != 0) {
            divider = ContextCompat.getDrawable(context, dividerResId) ?:
                    throw RuntimeException("Invalid divider resource: ${context.getResources().getResourceName(dividerResId)}")

            defaultPaddingLeft = 0
            defaultPaddingRight = 0
            defaultPaddingTop = 0
            defaultPaddingBottom = 0
        } else {
            // Zero means no explicit resource, so the drawable and paddings come from the
            // context's theme attributes.
            val typedArray = context.obtainStyledAttributes(R.styleable.ListDivider)
            divider = typedArray.getDrawable(R.styleable.ListDivider_android_listDivider) ?:
                    throw RuntimeException("Couldn't find drawable: R.styleable.ListDivider_android_listDivider")

            val padding = typedArray.getDimensionPixelSize(R.styleable.ListDivider_android_dividerPadding, 0)
            defaultPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.ListDivider_dividerPaddingLeft, padding)
            defaultPaddingRight = typedArray.getDimensionPixelSize(R.styleable.ListDivider_dividerPaddingRight, padding)
            defaultPaddingTop = typedArray.getDimensionPixelSize(R.styleable.ListDivider_dividerPaddingTop, padding)
            defaultPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.ListDivider_dividerPaddingBottom, padding)

            typedArray.recycle()
        }

        isNonRtlLayout = !hasRtlLayout || (context.resources.configuration.layoutDirection != View.LAYOUT_DIRECTION_RTL)
    }

    // Drawing in onDrawOver places dividers above the child views. The bounds Rect is filled fresh
    // for each child and includes decoration insets and margins.
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val boundaryWithDecoration = Rect()
            parent.getDecoratedBoundsWithMargins(child, boundaryWithDecoration)

            calculateAndDrawDividers(c, i, child, parent, childDrawMode(child, parent, i),
                    boundaryWithDecoration, child.layoutParams as RecyclerView.LayoutParams)
        }
    }

    @SuppressLint("NewApi")
    private fun calculateAndDrawDividers(c: Canvas, position: Int, child: View, parent: RecyclerView, drawMode: BitMask,
                                         boundaryWithDecoration: Rect, layoutParam: RecyclerView.LayoutParams
    ) {
        val padding = childPadding(child, parent, position)

        // Here paddingLeft holds start-side padding: in RTL the parent's right padding is the
        // start side. For example, in LTR with start=16 and parent paddingLeft=8, paddingLeft is
        // 24 and dividerLeft is 24. Line 90 maps it back to the physical side.
        val paddingLeft = (padding.start ?: defaultPaddingLeft) +
                if (isNonRtlLayout) parent.paddingLeft else parent.paddingRight
        val paddingRight = (padding.end ?: defaultPaddingRight) +
                if (isNonRtlLayout) parent.paddingRight else parent.paddingLeft
        val paddingTop = padding.top ?: defaultPaddingTop
        val paddingBottom = padding.bottom ?: defaultPaddingBottom
        // Half the intrinsic size is subtracted so a divider is centred on the edge it marks. With
        // intrinsicHeight 2 and a decorated bottom of 100, the divider spans 99 to 101; a height
        // of 3 spans 99 to 102, since the division rounds down.
        val dividerHeight = divider.intrinsicHeight / 2
        val dividerWidth = divider.intrinsicWidth / 2

        // This maps start and end paddings back to physical sides. For example, in RTL with
        // start=16, end=4, both parent paddings 8 and width 400, the divider runs from 12 to 376.
        val dividerLeft = if (isNonRtlLayout) paddingLeft else paddingRight
        val dividerRight = parent.width - if (isNonRtlLayout) paddingRight else paddingLeft

        // 1. horizontal
        if (drawMode.hasFlag(DrawMode.TOP)) {
            // Without BEFORE_DECORATION, whether AFTER_DECORATION is set or not, the decorated
            // bounds are used; with it, the child's top minus its top margin. Adding translationY
            // makes the divider follow item animations.
            val top = (if (drawMode.hasFlag(DrawMode.BEFORE_DECORATION))
                child.top - layoutParam.topMargin
            else
                boundaryWithDecoration.top) + child.translationY.toInt() - dividerHeight
            drawDivider(child, c, dividerLeft, top, dividerRight, top + divider.intrinsicHeight)
        }
        if (drawMode.hasFlag(DrawMode.BOTTOM)) {
            val bottom = (if (drawMode.hasFlag(DrawMode.BEFORE_DECORATION))
                child.bottom - layoutParam.bottomMargin
            else
                boundaryWithDecoration.bottom) + child.translationY.toInt() - dividerHeight
            drawDivider(child, c, dividerLeft, bottom, dividerRight, bottom + divider.intrinsicHeight)
        }

        // 2. vertical
        val dividerTop = child.top + paddingTop
        val dividerBottom = child.bottom - paddingBottom

        // With BEFORE_DECORATION the child's own left and right are used, without margins;
        // otherwise the decorated bounds are used. Both are shifted by translationX and by half
        // the divider width.
        val drawLeft = (if (drawMode.hasFlag(DrawMode.BEFORE_DECORATION))
            child.left
        else
            boundaryWithDecoration.left) + child.translationX.toInt() - dividerWidth
        val drawRight = (if (drawMode.hasFlag(DrawMode.BEFORE_DECORATION))
            child.right
        else
            boundaryWithDecoration.right) + child.translationX.toInt() - dividerWidth // in rtl, left and right should be reversed

        // In RTL the start side is the right, so the start divider uses drawRight and the end
        // divider uses drawLeft.
        if (drawMode.hasFlag(DrawMode.START)) {
            // divider at start of the child
            val left = if (isNonRtlLayout) drawLeft else drawRight
            drawDivider(child, c, left, dividerTop, left + divider.intrinsicWidth, dividerBottom)
        }
        if (drawMode.hasFlag(DrawMode.END)) {
            // divider at end of the child
            val left = if (isNonRtlLayout) drawRight else drawLeft
            drawDivider(child, c, left, dividerTop, left + divider.intrinsicWidth, dividerBottom)
        }
    }

    protected fun drawDivider(child: View, c: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
        divider.setBounds(left, top, right, bottom)
        // The divider fades with its item: a child alpha of 0.5 gives round(127.5) = 128.
        divider.alpha = Math.round(255 * child.alpha)
        divider.draw(c)
    }

    // Each bit is a distinct power of two, so modes combine into one BitMask with + and are tested
    // with hasFlag. Only BEFORE_DECORATION changes placement.
    enum class DrawMode(override val bit: Long) : Flags {
        TOP(1L),
        BOTTOM(2L),
        START(4L),
        END(8L),

        BEFORE_DECORATION(16L),
        AFTER_DECORATION(32L)
    }

    // start and end are layout-relative and add to the parent's padding on that side. Null fields
    // use the defaults read at construction.
    data class ChildPadding(val start: Int? = null, val end: Int? = null, val top: Int? = null, val bottom: Int? = null)

    companion object
}
