/*
 * Maps characters to one of six fixed pastel colors.
 */
package com.evmemex.utils

import android.graphics.Color

object ColorPalette {
    private val palette: Array<Int> = arrayOf(
        Color.parseColor("#97CAFD"),
        Color.parseColor("#F79DC2"),
        Color.parseColor("#94E8F3"),
        Color.parseColor("#A4B7EC"),
        Color.parseColor("#FCCBA1"),
        Color.parseColor("#BFACE2")
    )

    @JvmStatic
    fun getColorForChar(input: Char): Int {
        // Char code modulo 6 picks the entry, e.g. 'A' (65) gives index 5.
        return palette[input.toInt() % palette.size]
    }
}
