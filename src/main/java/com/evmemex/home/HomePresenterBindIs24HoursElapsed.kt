package com.evmemex.home

import com.evmemex.is24HoursElapsed

/**
 * Passes a saved time straight to the top-level is24HoursElapsed and returns its answer.
 */
internal object HomePresenterBindIs24HoursElapsed
    : (Long) -> Boolean {
    override fun invoke(savedTime: Long): Boolean {
        return is24HoursElapsed(savedTime)
    }
}
