/*
 * Provides a back-arrow icon as a composable lambda property, loaded from a drawable resource and
 * tinted with the theme's primary action colour.
 */
package com.evmemex.ftu.component

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.evmemex.compose.ui.RebarTheme
import com.evmemex.ftu.R

object ProgressTitleBarLambdas {

    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back_black_24dp),
            contentDescription = "back button",
            tint = RebarTheme.colors.primaryActionColor
        )
    }
}
