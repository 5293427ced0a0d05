/*
 * Resolves a string or plurals resource by building a StringInfo from the stored quantity, format
 * args and locale; the passed context and resources go unused, as StringInfo finds its own
 * context.
 */
package com.evmemex

import android.content.Context
import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

import java.util.Locale

class StringBinder(
    @StringRes @PluralsRes resId: Int,
    private val quantity: Int?,
    private vararg val formatArgs: Any,
    root: Any?,
    private val locale: Locale?
) : ResBinder<String>(resId, root) {

    override val canUseAppContext: Boolean = true

    override fun findFrom(root: Any?, context: Context?, resources: Resources?): String {
        return StringInfo(resId, *formatArgs, quantity = quantity, locale = locale).toString()
    }
}
