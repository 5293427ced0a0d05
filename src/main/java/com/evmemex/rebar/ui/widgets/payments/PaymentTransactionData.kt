/*
 * Row data where only amount is required; icon is a drawable resource id, and null or blank texts
 * hide their view.
 */
package com.evmemex.rebar.ui.widgets.payments

import androidx.annotation.DrawableRes
import com.evmemex.rebar.ui.components.ComponentDataType

data class PaymentTransactionData(
    @DrawableRes
    val icon: Int? = null,
    val title: CharSequence? = null,
    val description: CharSequence? = null,
    val amount: CharSequence,
    val isAmountHighlighted: Boolean = false,
    val isCautionHighlighted: Boolean = false,
    val caution: CharSequence? = null
) : ComponentDataType
