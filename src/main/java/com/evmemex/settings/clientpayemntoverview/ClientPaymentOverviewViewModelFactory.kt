/*
 * Creates a ClientPaymentOverviewViewModel from the payment options data and the
 * from-payments-as-default flag given at construction.
 */
package com.evmemex.settings.clientpayemntoverview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evmemex.payments.ClientPaymentOptionsData

/**
 * Builds the payment overview's view model from the route's arguments.
 */
class ClientPaymentOverviewViewModelFactory(
    private val data: ClientPaymentOptionsData,
    private val fromPaymentsAsDefault: Boolean
) : ViewModelProvider.Factory {
    /**
     * modelClass is never read, so every request returns a ClientPaymentOverviewViewModel, cast to
     * T without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ClientPaymentOverviewViewModel(data, fromPaymentsAsDefault) as T
}
