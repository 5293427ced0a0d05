/*
 * Passes a list of document changes only when it holds at least one entry.
 */
package com.evmemex.statement

import io.reactivex.functions.Predicate

internal object DocumentChangesNotEmpty : Predicate<List<String>> {
    override fun test(changes: List<String>): Boolean {
        return changes.isNotEmpty()
    }
}
