package com.evmemex.compose.ui

import androidx.compose.ui.unit.Dp

/**
 * Defines spacing for the day to day layout in the rebar system. These values should be used in
 * favor of concrete values in Dp.
 * For example, [RebarSpacing.default].
 */
data class RebarSpacing(

    val none: Dp,
    val default: Dp,
    val half: Dp,
    val quarter: Dp,
    val threeQuarter: Dp,
    val plusHalf: Dp,
    val double: Dp,
    val triple: Dp,
    val oneEighth: Dp,
    val twoAndHalf: Dp = default * 2.5f


)
