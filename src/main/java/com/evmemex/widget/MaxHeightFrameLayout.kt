/*
 * Caps a FrameLayout's height at maxHeight, which is read from XML or set through a data-binding
 * adapter.
 */
package com.evmemex.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import com.evmemex.invoice2goplus.R

class MaxHeightFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var maxHeight: Int

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MaxHeightFrameLayout).run {
            // The default of Integer.MAX_VALUE leaves the height uncapped.
            maxHeight = getDimensionPixelSize(R.styleable.MaxHeightFrameLayout_maxHeight, Integer.MAX_VALUE)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        val mh = maxHeight
        // A value of -1 also turns the cap off. With maxHeight 300 and a spec size of 500, the
        // spec becomes AT_MOST 300, and an EXACTLY mode from the parent is dropped.
        val finalHeightMeasureSpec = if (mh != -1 && measuredHeight > mh) {
            MeasureSpec.makeMeasureSpec(mh, MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }

        super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec)
    }
}

@BindingAdapter("maxHeight")
fun setMaxHeight(view: MaxHeightFrameLayout, maxHeight: Float) {
    view.maxHeight = maxHeight.toInt()
    // The new cap only takes effect after a fresh measure pass.
    view.requestLayout()
}
