/*
 * Keeps two fixed composable lambdas as object properties, so callers reuse the same instances
 * rather than creating new ones. The close icon passes a null content description, so
 * accessibility services treat it as decorative.
 */
package com.evmemex.document.nextbestaction.stripedecommission

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

import com.evmemex.compose.ui.RebarTheme

object NbaStripeDecommissionScreenLambdas {
    // Empty composable content
    internal val `lambda-1`: @Composable () -> Unit = {}

    // Close icon tinted with the primary action color
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            tint = RebarTheme.colors.primaryActionColor
        )
    }
}
