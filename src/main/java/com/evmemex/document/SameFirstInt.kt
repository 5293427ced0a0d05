package com.evmemex.document

/**
 * Compares only the counts, so two pairs that differ only in their flag count as equal.
 */
internal object SameFirstInt : (Pair<Int, Boolean>, Pair<Int, Boolean>) -> Boolean {
    override fun invoke(p1: Pair<Int, Boolean>, p2: Pair<Int, Boolean>): Boolean {
        return p1.first == p2.first
    }
}
