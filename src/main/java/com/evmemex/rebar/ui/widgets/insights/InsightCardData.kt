/*
 * Content for BasicInsightCard.onData; a null extra hides the extra line, and isClickable also
 * sets focusability.
 */
package com.evmemex.rebar.ui.widgets.insights

import com.evmemex.rebar.ui.components.ComponentDataType

data class InsightCardData(
        val title: CharSequence,
        val value: CharSequence,
        val extra: CharSequence? = null,
        val isClickable: Boolean = false
) :
        ComponentDataType
