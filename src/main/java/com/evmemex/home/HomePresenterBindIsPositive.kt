package com.evmemex.home

internal object HomePresenterBindIsPositive
    : (Long) -> Boolean {
    override fun invoke(it: Long): Boolean {
        // Passes only strictly positive values, so zero and negatives are dropped.
        return it > 0
    }
}
