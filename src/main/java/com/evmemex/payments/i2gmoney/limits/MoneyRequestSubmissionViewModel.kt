/*
 * Drives the confirmation screen shown after a limit request: each close path navigates up through
 * the event bus, then records its matching tracker action.
 */
package com.evmemex.payments.i2gmoney.limits

import androidx.lifecycle.ViewModel

class MoneyRequestSubmissionViewModel(
    private val eventBus: MoneyLimitsEvent = MoneyLimitsEvent(),
    private val tracker: MoneyRequestSubmissionTracker = MoneyRequestSubmissionTracker()
) : ViewModel() {

    fun onScreenShown() {
        tracker.trackScreen()
    }

    fun onDismissClicked() {
        onClosed()
        tracker.trackDismissClicked()
    }

    fun onCloseClicked() {
        onClosed()
        tracker.trackCloseClicked()
    }

    fun onClosed() {
        eventBus.navigateUp()
    }
}
