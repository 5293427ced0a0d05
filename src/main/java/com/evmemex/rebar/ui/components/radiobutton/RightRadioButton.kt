/*
 * A radio button fixed to right-to-left layout, styled by default from radioButtonStyle.
 */
package com.evmemex.rebar.ui.components.radiobutton

import android.content.Context
import android.util.AttributeSet
import com.evmemex.rebar.ui.R

class RightRadioButton : BaseRadioButton {
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.radioButtonStyle
    ) : super(context, LAYOUT_DIRECTION_RTL, attrs, defStyleAttr)

    /**
     * Gives layout inflation the explicit two-argument signature it needs, since Kotlin default
     * arguments create no Java overloads.
     */
    constructor(context: Context, set: AttributeSet?) : this(context, attrs = set)
}
