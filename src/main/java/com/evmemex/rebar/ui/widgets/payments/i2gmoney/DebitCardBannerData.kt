/*
 * Holds a banner's image source and an optional card number, which is hidden when null.
 */
package com.evmemex.rebar.ui.widgets.payments.i2gmoney

import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.ImageSource

data class DebitCardBannerData(
    val image: ImageSource,
    val cardNumber: CharSequence?
) : ComponentDataType
