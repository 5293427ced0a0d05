/*
 * Gives composables read access to the theme values that the GeminiTheme function provides,
 * through four composition locals. Each getter is @Composable because reading .current needs a
 * composition. Outside any GeminiTheme call, a getter returns the default that its local was
 * created with.
 */
package com.evmemex.gemini

import androidx.compose.runtime.Composable
import com.evmemex.gemini.foundation.Font
import com.evmemex.gemini.foundation.Geometry
import com.evmemex.gemini.foundation.LocalFont
import com.evmemex.gemini.foundation.LocalGeometry
import com.evmemex.gemini.foundation.LocalSemanticColor
import com.evmemex.gemini.foundation.LocalSpacing
import com.evmemex.gemini.foundation.SemanticColor
import com.evmemex.gemini.foundation.Spacing

public object GeminiTheme {
    public val colors: SemanticColor
        @Composable
        get() = LocalSemanticColor.current
    public val fonts: Font
        @Composable
        get() = LocalFont.current
    public val spacings: Spacing
        @Composable
        get() = LocalSpacing.current
    public val geometries: Geometry
        @Composable
        get() = LocalGeometry.current
}
