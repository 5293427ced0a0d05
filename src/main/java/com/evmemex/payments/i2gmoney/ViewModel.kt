/*
 * Fixes the generic UI view-model to the I2gMoney contract's command, state and effect types.
 */
package com.evmemex.payments.i2gmoney

import com.evmemex.UiViewModel

interface ViewModel : UiViewModel<I2gMoneyContract.Command, I2gMoneyContract.ViewState, I2gMoneyContract.ViewEffect>
