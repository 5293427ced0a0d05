/*
 * Screen cell inputs: a drawable resource id plus three optional texts, each hidden when blank.
 */
package com.evmemex.rebar.ui.widgets.payments.i2gmoney

import com.evmemex.rebar.ui.components.ComponentDataType

data class I2gMoneyOnboardingScreenCellData(
    val image: Int,
    val title: CharSequence?,
    val description: CharSequence?,
    val disclaimer: CharSequence?
) : ComponentDataType
