/*
 * Binds a boolean resource by resId, yielding null when no Resources is supplied.
 */
package com.evmemex

import android.content.Context
import android.content.res.Resources

class BoolBinder(
    resId: Int,
    root: Any?
) : ResBinder<Boolean>(resId, root) {
    override val canUseAppContext = true

    override fun findFrom(root: Any?, context: Context?, resources: Resources?): Boolean? {
        return resources?.getBoolean(resId)
    }
}
