package com.evmemex.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Grid cell whose height always equals its width.
 */
class SquareGridFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
