/*
 * Takes the home item position of the swipe in a swipe and confirmation pair.
 */
package com.evmemex.home

import com.evmemex.home.ui.HomeEvent

internal object HomePresenterBindSwipePosition
    : (Pair<HomeEvent.TaskEvent.Swipe, Boolean>) -> Int? {
    override fun invoke(swipeConfirmation: Pair<HomeEvent.TaskEvent.Swipe, Boolean>): Int? {
        // The position is nullable and is passed on as it stands, null included.
        return swipeConfirmation.first.homeItemPosition
    }
}
