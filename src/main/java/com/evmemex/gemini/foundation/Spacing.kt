/*
 * Holds a spacing scale; only spacing1x and spacing2x are public, yet all nine fields count in
 * equals and copy().
 */
package com.evmemex.gemini.foundation

import androidx.compose.ui.unit.Dp

data class Spacing(
    private val spacingHalf: Dp,
    val spacing1x: Dp,
    private val spacing1nHalf: Dp,
    val spacing2x: Dp,
    private val spacing3x: Dp,
    private val spacing4x: Dp,
    private val spacing5x: Dp,
    private val spacing8x: Dp,
    private val spacing12x: Dp
)
