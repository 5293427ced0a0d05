/*
 * Resolves a font resource to a Typeface through the ResBinder contract, and allows the
 * application context to be used.
 */
package com.evmemex

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface

import androidx.annotation.FontRes

class FontBinder(
    @FontRes resId: Int,
    private val defaultIfNotFound: Typeface?,
    root: Any?
) : ResBinder<Typeface>(resId, root) {
    override val canUseAppContext = true
    override fun findFrom(root: Any?, context: Context?, resources: Resources?): Typeface? {
        // Uses defaultIfNotFound when there is no context or the lookup yields null.
        return context?.getFontCompat(resId) ?: defaultIfNotFound
    }
}
