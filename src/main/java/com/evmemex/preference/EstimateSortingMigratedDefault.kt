/*
 * Boolean supplier that returns false every time it is invoked.
 */
package com.evmemex.preference

internal object EstimateSortingMigratedDefault : () -> Boolean {

    override fun invoke(): Boolean = false
}
