/*
 * Resolves a color from a theme attribute through ResBinder, yielding the default color of the
 * resulting state list.
 */
package com.evmemex

import android.content.Context
import android.content.res.Resources
import androidx.annotation.AttrRes

class ColorAttributeBinder(
        @AttrRes attrId: Int,
        root: Any
) : ResBinder<Int>(attrId, root) {

    override val canUseAppContext: Boolean = false

    override fun findFrom(root: Any?, context: Context?, resources: Resources?): Int? {
        // Yields null when there is no context or the attribute gives no color.
        return context?.let { ctx -> ctx.getColorFromAttribute(resId)?.defaultColor }
    }

}
