package com.evmemex

import android.content.Context
import android.content.res.Resources

/**
 * Helper class to bind int value to class field.
 *
 * @param resId the integer resource ID to resolve.
 * */
class IntBinder(resId: Int, root: Any?) : ResBinder<Int>(resId, root) {
    override fun findFrom(root: Any?, context: Context?, resources: Resources?) = resources?.getInteger(resId)

    /**
     * Integers are read only through resources, so falling back to the app context is allowed.
     */
    override val canUseAppContext: Boolean
        get() = true
}
