/*
 * Bundles the onboarding command, state and effect contract with confirm-exit and error handling
 * into one view model type.
 */
package com.evmemex.payments.paypal.pages.onboarding

import com.evmemex.ConfirmExitViewModel2
import com.evmemex.ErrorViewModel2
import com.evmemex.UiViewModel

interface ViewModel :
    UiViewModel<PayPalOnboardingContract.Command, PayPalOnboardingContract.ViewState, PayPalOnboardingContract.ViewEffect>,
    ConfirmExitViewModel2,
    ErrorViewModel2
