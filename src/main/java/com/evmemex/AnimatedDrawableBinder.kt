/*
 * Loads an animated vector drawable by resource id for ResBinder, declares that the application
 * context is enough, and gives null when no context is supplied.
 */
package com.evmemex

import android.content.Context
import android.content.res.Resources
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class AnimatedDrawableBinder(resId: Int, root: Any?) :
        ResBinder<AnimatedVectorDrawableCompat?>(resId, root) {

    override val canUseAppContext: Boolean = true

    override fun findFrom(root: Any?, context: Context?, resources: Resources?): AnimatedVectorDrawableCompat? {
        return if (context != null) AnimatedVectorDrawableCompat.create(context, resId) else null
    }
}
