/*
 * Pairs a checkbox state with the "copy_items" key.
 */
package com.evmemex.document

import io.reactivex.functions.Function

object CopyItemsPair : Function<Boolean, Pair<Boolean, String>> {
    override fun apply(checked: Boolean) = checked to "copy_items"
}
