/*
 * Builds FtuOtherPaymentMethodsViewModel with a route and main payment method, constructor
 * arguments that NewInstanceFactory's no-argument creation cannot supply.
 */
package com.evmemex.payments.i2gmoney.ccp.ftu.other

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evmemex.compose.navigation.foundations.Route
import com.evmemex.tracking.InputIdentifier

class FtuOtherPaymentMethodsViewModelFactory(
    private val destinationRoute: Route,
    private val mainOnlinePaymentMethod: InputIdentifier.OnlinePaymentMethod?
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns this view model whatever class is requested, so the cast holds only when the
        // factory is used for FtuOtherPaymentMethodsViewModel.
        @Suppress("UNCHECKED_CAST")
        return FtuOtherPaymentMethodsViewModel(
            destinationRoute = destinationRoute,
            mainOnlinePaymentMethod = mainOnlinePaymentMethod
        ) as T
    }
}
