/*
 * Holds a close icon tinted with the theme's primary action color, as an internal composable
 * lambda visible only inside this module.
 */
package com.evmemex.payments.i2gmoney.limits

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import com.evmemex.compose.ui.RebarTheme

internal val moneyRequestLimitsCloseIcon: @Composable () -> Unit =
    {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            tint = RebarTheme.colors.primaryActionColor
        )
    }
