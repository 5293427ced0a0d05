/*
 * Installs the design-system values for a subtree. GeminiTheme picks the dark or light color set
 * and provides it alongside the shared fonts, spacings and geometries, so the GeminiTheme object's
 * getters resolve to these values anywhere inside content.
 */
package com.evmemex.gemini

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.evmemex.gemini.foundation.darkColors
import com.evmemex.gemini.foundation.fonts
import com.evmemex.gemini.foundation.geometries
import com.evmemex.gemini.foundation.lightColors
import com.evmemex.gemini.foundation.LocalFont
import com.evmemex.gemini.foundation.LocalGeometry
import com.evmemex.gemini.foundation.LocalSemanticColor
import com.evmemex.gemini.foundation.LocalSpacing
import com.evmemex.gemini.foundation.spacings

@Composable
public fun GeminiTheme(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit,
) {
    // A nested GeminiTheme overrides an outer one only for its own content. The spread operator is
    // needed because the vararg is passed by name as an array.
    CompositionLocalProvider(
        values = *arrayOf(
            LocalSemanticColor provides (if (darkTheme) darkColors else lightColors),
            LocalFont provides fonts,
            LocalSpacing provides spacings,
            LocalGeometry provides geometries,
        ),
        content = content,
    )
}
