/*
 * Discards the list of ids, turning each emission into Unit.
 */
package com.evmemex.statement

import io.reactivex.functions.Function

internal object MarkAsPaidDone : Function<List<String>, Unit> {
    override fun apply(ids: List<String>) {
        // No-op
    }
}
