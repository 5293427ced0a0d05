package com.evmemex.rebar.ui.widgets.payments

import com.evmemex.rebar.ui.components.ComponentDataType

/**
 * Generic component data for pairs of labels (currency + amount values).
 * To be used for fields such as `Balance`, `Payment`, `Payments` with amounts. Ex:
 * ```
 * $500.00             $500.00
 * ```
 */
data class PaymentAmountBalanceData(
    val leftLabel: CharSequence,
    val rightLabel: CharSequence
) : ComponentDataType
