/*
 * Immutable component data holding a payment banner's title text and link text.
 */
package com.evmemex.rebar.ui.widgets.payments

import com.evmemex.rebar.ui.components.ComponentDataType

data class PaymentBannerCellData(
    val title: CharSequence,
    val link: CharSequence
): ComponentDataType
