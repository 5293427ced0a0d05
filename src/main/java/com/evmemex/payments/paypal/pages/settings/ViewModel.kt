/*
 * Fixes the PayPal settings UiViewModel to its contract's command, state and effect types.
 */
package com.evmemex.payments.paypal.pages.settings

import com.evmemex.UiViewModel

interface ViewModel : UiViewModel<PayPalSettingsContract.Command,
    PayPalSettingsContract.ViewState,
    PayPalSettingsContract.ViewEffect>
