/*
 * Sets up Compose text styles: LocalFont is a static CompositionLocal whose fallback fills every
 * slot with TextStyle.Default, and fonts is the real set to provide under it. Line height runs 8
 * sp above the size for the 32, 24, 20 and 16 sp styles, but only 6 sp above it for 14 sp.
 */
package com.evmemex.gemini.foundation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Font CompositionLocal — provides text styles. The name gives the weight and the size in sp.
 */
val LocalFont: ProvidableCompositionLocal<Font> = staticCompositionLocalOf {
    // Reading LocalFont with no provider above gets this set, so text falls back to the default
    // style without any error; since the local is static, changing the provided value recomposes
    // the whole subtree beneath it.
    Font(
        callout32 = TextStyle.Default,
        callout24 = TextStyle.Default,
        emphasis24 = TextStyle.Default,
        emphasis20 = TextStyle.Default,
        emphasis16 = TextStyle.Default,
        accent16 = TextStyle.Default,
        regular16 = TextStyle.Default,
        emphasis14 = TextStyle.Default,
        regular14 = TextStyle.Default,
    )
}

/** Standard text styles. */
val fonts: Font = Font(
    callout32 = TextStyle(fontSize = 32.sp, lineHeight = 40.sp, fontWeight = FontWeight.Bold),
    callout24 = TextStyle(fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight.Bold),
    emphasis24 = TextStyle(fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight.SemiBold),
    emphasis20 = TextStyle(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight.SemiBold),
    emphasis16 = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold),
    accent16 = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium),
    regular16 = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Normal),
    emphasis14 = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold),
    regular14 = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal),
)
