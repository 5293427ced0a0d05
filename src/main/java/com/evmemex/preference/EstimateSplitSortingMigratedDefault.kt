/*
 * Zero-argument Boolean function object that always returns false when called.
 */
package com.evmemex.preference

internal object EstimateSplitSortingMigratedDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
