/*
 * Carries a payment method's logo, title and checked state; description defaults to null and
 * enabled to true.
 */
package com.evmemex.rebar.ui.widgets.payments

import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.ImageSource

data class PaymentMethodToggleData(
    val logo: ImageSource,
    val title: CharSequence,
    val description: CharSequence? = null,
    val checked: Boolean,
    val enabled: Boolean = true
) : ComponentDataType
