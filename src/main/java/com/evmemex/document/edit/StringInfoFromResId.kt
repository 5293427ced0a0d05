/*
 * Wraps a string resource id in a new StringInfo, as an (Int) -> StringInfo function.
 */
package com.evmemex.document.edit

import com.evmemex.StringInfo

internal object StringInfoFromResId : (Int) -> StringInfo {

    override fun invoke(resId: Int): StringInfo {
        return StringInfo(resId)
    }

}
