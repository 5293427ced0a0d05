/*
 * Resolves a string array resource for a binder, yielding an empty array when no Resources is
 * available.
 */
package com.evmemex

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringArrayRes

class StringArrayBinder(
    @StringArrayRes resId: Int,
    root: Any?
) : ResBinder<Array<String>>(resId, root) {

    override val canUseAppContext: Boolean = true

    override fun findFrom(root: Any?, context: Context?, resources: Resources?): Array<String> {
        return resources?.getStringArray(resId) ?: emptyArray()
    }
}
