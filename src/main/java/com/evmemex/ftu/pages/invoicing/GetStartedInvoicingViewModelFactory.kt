/*
 * Builds GetStartedInvoicingViewModel with payments data fixed when the factory is made.
 */
package com.evmemex.ftu.pages.invoicing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evmemex.ftu.data.FtuPaymentOptionsHelper

/**
 * The payments data only reaches a view model if the owner has none stored yet, since the provider
 * calls create only then.
 */
class GetStartedInvoicingViewModelFactory(
    private val paymentsData: FtuPaymentOptionsHelper.FtuPaymentOptionsData
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored, so this factory only ever builds GetStartedInvoicingViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return GetStartedInvoicingViewModel(paymentsData) as T
    }
}
