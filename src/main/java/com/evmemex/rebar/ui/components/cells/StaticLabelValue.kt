package com.evmemex.rebar.ui.components.cells

import android.content.Context
import android.util.AttributeSet
import com.evmemex.rebar.ui.R

/**
 * Define from [BasicStaticLabelValueCell]
 *
 * Basic use of non-push cell which holds a label and value views.
 */

class StaticLabelValue(context: Context, attributeSet: AttributeSet?): BasicStaticLabelValueCell(context,
    attributeSet,
    R.style.Style_Cell_StaticLabelValue)
