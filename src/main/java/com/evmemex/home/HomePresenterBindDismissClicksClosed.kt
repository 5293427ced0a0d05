/*
 * Builds the same CreateNewOpenEvent as the create-new closed binding: first argument false, jobs
 * flag passed through.
 */
package com.evmemex.home

import com.evmemex.home.ui.HomeEvent

internal object HomePresenterBindDismissClicksClosed
    : (Boolean) -> HomeEvent.CreateNewOpenEvent {
    override fun invoke(isJobsEnabled: Boolean): HomeEvent.CreateNewOpenEvent {
        return HomeEvent.CreateNewOpenEvent(false, isJobsEnabled)
    }
}
