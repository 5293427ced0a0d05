package com.evmemex.home

/**
 * Tests whether a Long is strictly greater than zero.
 */
internal object HomePresenterBindIsPositive
    : (Long) -> Boolean {
    override fun invoke(value: Long): Boolean {
        // Zero and every negative value give false.
        return value > 0
    }
}
