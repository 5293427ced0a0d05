/*
 * Decides from a swipe and its confirmation result whether the swipe was declined.
 */
package com.evmemex.home

import com.evmemex.home.ui.HomeEvent

internal object HomePresenterBindSwipeNotConfirmed
    : (Pair<HomeEvent.TaskEvent.Swipe, Boolean>) -> Boolean {
    override fun invoke(swipeConfirmation: Pair<HomeEvent.TaskEvent.Swipe, Boolean>): Boolean {
        // Returns the opposite of the boolean, so a declined confirmation (false) gives true.
        return !swipeConfirmation.second
    }
}
