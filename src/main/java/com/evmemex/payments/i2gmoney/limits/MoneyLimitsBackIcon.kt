/*
 * Provides a back-arrow icon, tinted with the theme's primary action color, stored as a composable
 * lambda that can be passed where content is expected.
 */
package com.evmemex.payments.i2gmoney.limits

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import com.evmemex.compose.ui.RebarTheme

val moneyLimitsBackIcon: @Composable () -> Unit =
    {
        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null, tint = RebarTheme.colors.primaryActionColor)
    }
