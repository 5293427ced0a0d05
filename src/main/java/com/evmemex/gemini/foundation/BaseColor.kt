/*
 * Defines the raw palette that the semantic color sets map roles onto. Values are ARGB longs, so
 * each _T variant keeps the RGB of its base color with a lower alpha byte. For example, 0x66 is
 * 102/255, about 40% opaque.
 */
package com.evmemex.gemini.foundation

import androidx.compose.ui.graphics.Color

internal class BaseColor {
    companion object {
        val Ultramarine = Color(0xFF324BFF)
        val Ultramarine_T40 = Color(0x66324BFF)
        /**
         * 0x29 is 41/255, about 16% alpha; the 0x14 below it is 20/255, about 8%.
         */
        val Ultramarine_T16 = Color(0x29324BFF)
        val Ultramarine_T8 = Color(0x14324BFF)
        val Vermilion = Color(0xFFFF4B00)

        val Denim = Color(0xFF162172)
        val Woodsmoke = Color(0xFF0C0C0D)
        val White = Color(0xFFFFFFFF)
        val Gold = Color(0xFFFFC832)
        val Sky = Color(0xFF4BC8FF)
        val Iris = Color(0xFF4B1E7D)
        val Cement = Color(0xFF2B2C2E)
        val Storm = Color(0xFF565A5C)
        val Ghost = Color(0xFFD7DADB)
        val Fog = Color(0xFFF5F5F6)
        val Eucalyptus = Color(0xFF1B8559)
        val Azure = Color(0xFF0875E2)
        val Raspberry = Color(0xFFE00E3C)
        val Raspberry_T16 = Color(0x29E00E3C)
        val Raspberry_T40 = Color(0x66E00E3C)
        val Burgundy = Color(0xFF78072A)
    }
}
