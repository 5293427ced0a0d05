/*
 * Builds FtuI2gCcpViewModel with the route and screen name given to the factory.
 */
package com.evmemex.payments.i2gmoney.ccp.ftu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evmemex.compose.navigation.foundations.Route
import com.evmemex.tracking.ScreenName

class FtuI2gCcpViewModelFactory(
    private val destinationRoute: Route,
    private val screenName: ScreenName,
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked; the result is always cast to the requested type T.
        return FtuI2gCcpViewModel(
            screenName = screenName,
            destinationRoute = destinationRoute,
        ) as T
    }
}
