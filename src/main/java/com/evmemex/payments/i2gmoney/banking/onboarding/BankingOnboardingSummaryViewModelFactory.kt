package com.evmemex.payments.i2gmoney.banking.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the summary view model for the given phone number check; the other constructor arguments
 * keep their defaults.
 */
class BankingOnboardingSummaryViewModelFactory(private val isValidUsPhoneNumber: Boolean) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BankingOnboardingSummaryViewModel(isValidUsPhoneNumber = isValidUsPhoneNumber) as T
}
