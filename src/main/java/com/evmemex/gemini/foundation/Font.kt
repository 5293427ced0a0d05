/*
 * Bundles nine TextStyle values, which Theme.kt provides through LocalFont and GeminiTheme.fonts
 * reads back.
 */
package com.evmemex.gemini.foundation

import androidx.compose.ui.text.TextStyle

public data class Font(
    val callout32: TextStyle,
    val callout24: TextStyle,
    val emphasis24: TextStyle,
    val emphasis20: TextStyle,
    val emphasis16: TextStyle,
    val accent16: TextStyle,
    val regular16: TextStyle,
    val emphasis14: TextStyle,
    val regular14: TextStyle,
)
