/*
 * A BasicInsightCard fixed to the InsightCards_Secondary style; @JvmOverloads creates the
 * constructors that layout inflation calls.
 */
package com.evmemex.rebar.ui.widgets.insights

import android.content.Context
import android.util.AttributeSet

import com.evmemex.rebar.ui.R

class SecondaryInsightCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasicInsightCard(context, attributeSet, R.style.InsightCards_Secondary, defStyleAttr)
