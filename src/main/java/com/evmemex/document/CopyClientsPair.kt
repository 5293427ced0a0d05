/*
 * Pairs a checkbox state with the "copy_clients" key.
 */
package com.evmemex.document

import io.reactivex.functions.Function

object CopyClientsPair : Function<Boolean, Pair<Boolean, String>> {
    override fun apply(checked: Boolean) = checked to "copy_clients"
}
