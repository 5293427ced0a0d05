/*
 * Converts a Plaid onboarding command into the effect that navigates to Plaid onboarding, carrying
 * the command's token through unchanged.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command.OpenPlaidOnboarding
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewEffect
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewEffect.NavigateToPlaidOnboarding

internal object WorkflowOpenPlaidOnboarding : (OpenPlaidOnboarding) -> ViewEffect.NavigateToPlaidOnboarding {
  override fun invoke(openPlaidOnboarding: OpenPlaidOnboarding) = NavigateToPlaidOnboarding(openPlaidOnboarding.token)
}
