/*
 * Builds the Stripe card ViewModel with the destination route it needs, since the default
 * no-argument factory cannot pass constructor arguments.
 */
package com.evmemex.payments.stripe.ftu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evmemex.compose.navigation.foundations.Route

internal class FtuAcceptStripeCardViewModelFactory(
    private val destinationRoute: Route,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so asking for any other ViewModel class fails at the cast.
        return FtuAcceptStripeCardViewModel(destinationRoute) as T
    }
}
