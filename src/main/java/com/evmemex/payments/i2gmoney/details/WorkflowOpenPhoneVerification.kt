/*
 * Converts a phone verification command into the effect that navigates to phone number
 * verification, passing its otpInitiation through unchanged.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command.OpenPhoneVerification
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewEffect
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewEffect.NavigateToVerifyPhoneNumber

internal object WorkflowOpenPhoneVerification : (OpenPhoneVerification) -> ViewEffect.NavigateToVerifyPhoneNumber {
  /**
   * A new effect is built on each call, one per command, with no other field of the command used.
   */
  override fun invoke(openPhoneVerification: OpenPhoneVerification) = NavigateToVerifyPhoneNumber(openPhoneVerification.otpInitiation)
}
