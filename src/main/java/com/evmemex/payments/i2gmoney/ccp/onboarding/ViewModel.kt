/*
 * Ties the onboarding contract's Command, ViewState and ViewEffect types into one UiViewModel
 * interface.
 */
package com.evmemex.payments.i2gmoney.ccp.onboarding

import com.evmemex.UiViewModel

interface ViewModel : UiViewModel<I2gCcpOnboardingContract.Command, I2gCcpOnboardingContract.ViewState, I2gCcpOnboardingContract.ViewEffect>
