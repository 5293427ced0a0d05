/*
 * Resolves a dimension resource to an Int through the ResBinder contract, and allows the
 * application context to be used.
 */
package com.evmemex

import android.content.Context
import android.content.res.Resources

import androidx.annotation.DimenRes

class DimenBinder(
    @DimenRes resId: Int,
    root: Any?,
    private val pixelSize: Boolean = false
) : ResBinder<Int>(resId, root) {
    override val canUseAppContext = true

    override fun findFrom(root: Any?, context: Context?, resources: Resources?): Int? {
        // getDimensionPixelSize rounds and keeps nonzero sizes at least 1, while toInt truncates:
        // 12.7 becomes 13 or 12. Null resources give null.
        return if (pixelSize) resources?.getDimensionPixelSize(resId) else resources?.getDimension(resId)?.toInt()
    }
}
