/*
 * Shows the enforce-MFA screen for a navigation route, building its view model from the route
 * argument and passing it to EnforceMfaScreen.
 */
package com.evmemex.mfa.enforce

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evmemex.compose.navigation.foundations.ComposeNavParams
import com.evmemex.mfa.enforce.lock.EnforceMfaScreen
import com.evmemex.mfa.enforce.lock.EnforceMfaViewModel
import com.evmemex.mfa.enforce.lock.EnforceMfaViewModelFactory

@Composable
fun EnforceMfaRouteContent(params: ComposeNavParams) {
    // viewModel() keeps one instance per ViewModelStoreOwner, so the factory and the parsed
    // argument take effect only when the instance is first created.
    val viewModel = viewModel<EnforceMfaViewModel>(
        factory = EnforceMfaViewModelFactory(
            confirmPhoneNumber = EnforceMfaRoutes.run { params.argument.parseConfirmPhoneNumber() },
        )
    )

    EnforceMfaScreen(viewModel)
}
