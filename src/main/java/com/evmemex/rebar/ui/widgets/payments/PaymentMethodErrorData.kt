/*
 * Holds an error cell's title, optional description and action texts, and an error-icon flag that
 * defaults to shown.
 */
package com.evmemex.rebar.ui.widgets.payments

import com.evmemex.rebar.ui.components.ComponentDataType

data class PaymentMethodErrorData(
    val title: CharSequence,
    val description: CharSequence? = null,
    val action: CharSequence? = null,
    val isErrorIconVisible: Boolean = true
) : ComponentDataType
