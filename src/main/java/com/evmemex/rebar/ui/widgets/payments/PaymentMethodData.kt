/*
 * Holds a payment method cell's drawable resource, its title, an optional description, highlighted
 * action text and a description line limit.
 */
package com.evmemex.rebar.ui.widgets.payments

import androidx.annotation.DrawableRes

import com.evmemex.rebar.ui.components.ComponentDataType

data class PaymentMethodData(
    @DrawableRes val icon: Int,
    val title: CharSequence,
    val description: CharSequence? = null,
    val action: CharSequence? = null,
    val maxLines: Int? = null
) : ComponentDataType
