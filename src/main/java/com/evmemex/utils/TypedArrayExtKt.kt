/*
 * Reads a font resource from a styled attribute array and loads it.
 */
package com.evmemex.utils

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface

import com.evmemex.getFontCompat

fun TypedArray.getFontCompat(context: Context, index: Int): Typeface? {
    // A value of -1 marks an absent attribute and gives null without loading anything.
    val fontId = getResourceId(index, -1)
    return if (fontId != -1) context.getFontCompat(fontId) else null
}
