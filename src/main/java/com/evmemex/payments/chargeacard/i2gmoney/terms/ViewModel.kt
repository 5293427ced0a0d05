/*
 * Ties the terms screen's view model to its command, view-state and view-effect types.
 */
package com.evmemex.payments.chargeacard.i2gmoney.terms

import com.evmemex.UiViewModel

interface ViewModel :
  UiViewModel<
    I2gChargeCardTermsContract.Command,
    I2gChargeCardTermsContract.ViewState,
    I2gChargeCardTermsContract.ViewEffect
    >
