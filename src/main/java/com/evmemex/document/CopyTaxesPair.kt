/*
 * Pairs a checkbox state with the "copy_taxes" key.
 */
package com.evmemex.document

import io.reactivex.functions.Function

object CopyTaxesPair : Function<Boolean, Pair<Boolean, String>> {
    override fun apply(checked: Boolean) = checked to "copy_taxes"
}
