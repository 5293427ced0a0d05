/*
 * Declares a static label-value cell that differs from BasicStaticLabelValueCell only by passing
 * the sub-header style as its third constructor argument.
 */
package com.evmemex.rebar.ui.components.cells

import android.content.Context
import android.util.AttributeSet

import com.evmemex.rebar.ui.R

internal class SubHeaderStaticLabelValue
@JvmOverloads
constructor(context: Context, attributeSet: AttributeSet?) :
    BasicStaticLabelValueCell(context, attributeSet, R.style.Style_Cell_StaticLabelValue_SubHeader)
