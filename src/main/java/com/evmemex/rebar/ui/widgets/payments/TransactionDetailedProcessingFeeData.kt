/*
 * Fee line data; title and caution have no defaults, so callers must pass null explicitly.
 */
package com.evmemex.rebar.ui.widgets.payments

import com.evmemex.rebar.ui.components.ComponentDataType

data class TransactionDetailedProcessingFeeData(
    val title: CharSequence?,
    val amount: CharSequence,
    val shouldShowAmountStrikethrough: Boolean,
    val caution: CharSequence?
) : ComponentDataType
