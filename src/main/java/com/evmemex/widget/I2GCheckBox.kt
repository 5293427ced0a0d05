/*
 * A checkbox that applies the Roboto font when created with XML attributes, the only constructor
 * it has.
 */
package com.evmemex.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.evmemex.bindFont
import com.evmemex.jobs.R

class I2GCheckBox : AppCompatCheckBox {
    private val roboto by bindFont(R.font.roboto)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        typeface = roboto
    }
}
