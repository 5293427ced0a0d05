/*
 * Resolves a color resource through ResBinder from Resources, passing along the optional theme.
 */
package com.evmemex

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorRes

class ColorBinder(
        @ColorRes resId: Int,
        private val theme: Resources.Theme?,
        root: Any?
) : ResBinder<Int>(resId, root) {

    override val canUseAppContext: Boolean = true

    override fun findFrom(root: Any?, context: Context?, resources: Resources?): Int? {
        // Needs only Resources, not a Context, so the application context may be used; yields null
        // when resources are absent.
        return resources?.let { res -> res.getColorCompat(resId, theme) }
    }

}
