/*
 * Hero cell inputs; a null or blank title or description hides that text.
 */
package com.evmemex.rebar.ui.widgets.payments.i2gmoney

import com.evmemex.rebar.ui.components.ComponentDataType

data class I2gMoneyOnboardingHeroCellData(
    val animationData: AnimationData,
    val title: CharSequence?,
    val description: CharSequence?
) : ComponentDataType
