/*
 * Supplies the given typeface when it is non-null, and otherwise a font looked up by resId through
 * the context; a missing id becomes -1.
 */
package com.evmemex

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface

class TypefaceBinder(
    private val typeface: Typeface?,
    optionalResId: Int?,
    root: Any?
) : ResBinder<Typeface>(optionalResId ?: -1, root) {
    override val canUseAppContext = true

    override fun findFrom(root: Any?, context: Context?, resources: Resources?): Typeface? {
        return typeface ?: context?.getFontCompat(resId)
    }
}
