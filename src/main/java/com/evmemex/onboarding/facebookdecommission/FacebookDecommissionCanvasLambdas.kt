/*
 * Holds composable lambdas for the Facebook decommission screen: one that places its content
 * inside the caller's padding, and one that shows the scaffold preview.
 */
package com.evmemex.onboarding.facebookdecommission

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("unused", "ktlint:standard:function-naming")
object FacebookDecommissionCanvasLambdas {
    
    /**
     * The caller supplies the padding, for example a scaffold's inner padding, and it is applied
     * through the content's modifier.
     */
    internal val decommissionContent: @Composable (PaddingValues) -> Unit =
        @Composable { contentPadding -> FacebookDecommissionContent(Modifier.padding(contentPadding)) }
    
    // Scaffold with no-op actions and the default modifier
    internal val scaffoldPreview: @Composable () -> Unit =
        @Composable { FacebookDecommissionScaffold(onPrimaryClick = {}, onCloseIconClick = {}) } 
}
