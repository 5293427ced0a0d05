/*
 * Wraps the button titles that drive the button stack component.
 */
package com.evmemex.rebar.ui.widgets.payments.i2gmoney

import com.evmemex.rebar.ui.components.ComponentDataType

data class I2gMoneyOnboardingButtonStackData(
    val buttonData: ButtonData
) : ComponentDataType
