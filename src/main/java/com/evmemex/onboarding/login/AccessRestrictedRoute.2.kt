/*
 * Maps a navigation destination to the AccessRestricted screen and ignores whatever navigation
 * parameters it receives.
 */
package com.evmemex.onboarding.login

import androidx.compose.runtime.Composable
import com.evmemex.compose.navigation.foundations.ComposeNavParams

internal val accessRestrictedRouteLambda: @Composable (ComposeNavParams) -> Unit =
    { _ -> AccessRestricted() }
