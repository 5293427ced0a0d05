/*
 * Compares two count-and-flag pairs by count only, so pairs that differ just in the Boolean count
 * as equal.
 */
package com.evmemex.document

internal object SameFirstInt : (Pair<Int, Boolean>, Pair<Int, Boolean>) -> Boolean {
    override fun invoke(previous: Pair<Int, Boolean>, current: Pair<Int, Boolean>): Boolean {
        return previous.first == current.first
    }
}
