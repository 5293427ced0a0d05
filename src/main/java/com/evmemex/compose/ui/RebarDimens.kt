/*
 * Immutable set of the theme's sizes; being a data class, sets compare by value and support copy.
 */
package com.evmemex.compose.ui

import androidx.compose.ui.unit.Dp

data class RebarDimens(
    val cardElevation: Dp,
    val cardRadius: Dp,
    val cardRadiusDouble: Dp,
    val toolbarElevation: Dp,
    val dividerThickness: Dp,
    val defaultCellHeight: Dp
)
