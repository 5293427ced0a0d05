/*
 * Holds a balance cell's title and amount, plus an optional pending amount.
 */
package com.evmemex.rebar.ui.widgets.payments.i2gmoney

import com.evmemex.rebar.ui.components.ComponentDataType

data class DebitCardBalanceCellData(
    val title: CharSequence,
    val amount: CharSequence,
    val pendingAmount: CharSequence?
) : ComponentDataType
