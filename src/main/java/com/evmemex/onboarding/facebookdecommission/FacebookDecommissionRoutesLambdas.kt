/*
 * Route content lambda that ignores its navigation params and always shows the decommission
 * canvas.
 */
package com.evmemex.onboarding.facebookdecommission

import androidx.compose.runtime.Composable
import com.evmemex.compose.navigation.foundations.ComposeNavParams

@Suppress("ktlint:standard:function-naming")
object FacebookDecommissionRoutesLambdas {
    
    internal val canvasRoute: @Composable (ComposeNavParams) -> Unit =
        @Composable { _ ->
            FacebookDecommissionCanvas()
        }
}
