/*
 * Resolves a drawable resource through the ResBinder contract, and the application context may be
 * used to load it.
 */
package com.evmemex

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes

class DrawableBinder(
    @DrawableRes resId: Int,
    root: Any?
) : ResBinder<Drawable>(resId, root) {
    override val canUseAppContext: Boolean = true

    override fun findFrom(root: Any?, context: Context?, resources: Resources?): Drawable? {
        // Returns null when no context is supplied. Root and resources play no part here.
        return context?.getDrawableCompat(resId)
    }
}
