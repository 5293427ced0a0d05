/*
 * Discards an incoming Boolean callback without calling it and emits Unit in its place.
 */
package com.evmemex.document.edit

import io.reactivex.functions.Function

internal object IgnoreBooleanCallback : Function<(Boolean) -> Unit, Unit> {

    override fun apply(callback: (Boolean) -> Unit) = Unit

}
