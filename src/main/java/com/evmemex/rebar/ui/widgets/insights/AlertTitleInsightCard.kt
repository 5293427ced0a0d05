/*
 * Insight card variant that fixes the default style to InsightCards_Alert_Title and otherwise
 * behaves like BasicInsightCard, including its onData binding.
 */
package com.evmemex.rebar.ui.widgets.insights

import android.content.Context
import android.util.AttributeSet
import com.evmemex.rebar.ui.R

class AlertTitleInsightCard
@JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        BasicInsightCard(
                context,
                attributeSet,
                R.style.InsightCards_Alert_Title,
                defStyleAttr
        ) {

}
