/*
 * Holds one required button title and two optional titles, absent by default.
 */
package com.evmemex.rebar.ui.widgets.payments.i2gmoney

data class ButtonData(
    val primaryButtonTitle: CharSequence,
    val secondaryButtonTitle: CharSequence? = null,
    val additionalButtonTitle: CharSequence? = null
)
