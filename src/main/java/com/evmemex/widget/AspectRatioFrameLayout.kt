/*
 * Measures itself so its height is the incoming width divided by ratio. The ratio comes from the
 * AspectRatioFrameLayout_ratio XML attribute or the setter, and defaults to 1.
 */
package com.evmemex.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout

import com.evmemex.common.R

class AspectRatioFrameLayout : FrameLayout {

    var ratio: Float = 1.0f
        set(value: Float) {
            // A zero ratio is ignored so onMeasure never divides by zero. Negative values are
            // still stored.
            if (value != 0f)
                field = value
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initRatio(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initRatio(attrs, defStyleAttr)
    }

    private fun initRatio(attrs: AttributeSet, defStyleAttr: Int = 0) {
        val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioFrameLayout, defStyleAttr, 0)
        try {
            ratio = attributes
                    .getFloat(R.styleable.AspectRatioFrameLayout_ratio, 1.0f)
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            attributes.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A width of 300 with ratio 1.5 gives an EXACTLY height of 200. The width spec passes
        // through unchanged, and changing ratio does not itself request a new layout.
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Math.round(MeasureSpec.getSize(widthMeasureSpec) / ratio), MeasureSpec.EXACTLY)
        )
    }
}
