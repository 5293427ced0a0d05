/*
 * Defines the raw palette as Color constants in a companion object, read as
 * RebarBaseColor.BlueColor without an instance. Each Long is in 0xAARRGGBB form.
 */
package com.evmemex.compose.ui

import androidx.compose.ui.graphics.Color

class RebarBaseColor {
    companion object {
        val BlueColor: Color = Color(0xFF324BFF)
        val RedColor: Color = Color(0xFFE80E51)
        val GoldColor: Color = Color(0xFFFFC832)
        val OliveColor: Color = Color(0xFF1B8559)
        /**
         * Private, so code outside this companion cannot reach it, unlike most other constants
         * here.
         */
        private val GrassColor: Color = Color(0xFF22A971)
        val BlackColor: Color = Color(0xFF0C0C0D)
        val SlateColor: Color = Color(0xFF2B2C2E)
        /**
         * Same RGB as SlateColor but with alpha CC instead of FF, so it draws partly see-through
         * over what lies beneath it.
         */
        val AlphaSlateColor: Color = Color(0xCC2B2C2E)
        val StormColor: Color = Color(0xFF565A5C)
        val GhostColor: Color = Color(0xFFD7DADB)
        private val MistColor: Color = Color(0xFFEAEAEA)
        val FogColor: Color = Color(0xFFF5F5F6)
        val PureWhiteColor: Color = Color(0xFFFFFFFF)
        val SecondaryVariantColor: Color = Color(0xFF004AAF)
        val OrangeColor: Color = Color(0xFFFF4B00)
        val OceanGreen: Color = Color(0xFF86E9CB)
        val LightSkyBlue: Color = Color(0xFF8CC3FD)
        val LemonYellow: Color = Color(0xFFFFF0A2)
        val WintergreenDream: Color = Color(0xFF508C7A)
        val SanMarino: Color = Color(0xFF547598)
        val Avocado: Color = Color(0xFF999061)
        val NewSkyBlue: Color = Color(0xFFD6D9F0)
    }
}
