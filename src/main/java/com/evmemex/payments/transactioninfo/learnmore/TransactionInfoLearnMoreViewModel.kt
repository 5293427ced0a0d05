/*
 * Handles user actions on the learn-more screen. Each action first records a tracking event, then
 * either pops the navigation controller or opens a help article through a deep link.
 */
package com.evmemex.payments.transactioninfo.learnmore

import androidx.lifecycle.ViewModel
import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.deeplink.DeepLink

class TransactionInfoLearnMoreViewModel(
    private val eventBus: ComposeEvent = ComposeEvent,
    private val tracker: TransactionInfoLearnMoreTracker = TransactionInfoLearnMoreTracker()
) : ViewModel() {

    fun backToParent() {
        tracker.trackBack()
        eventBus.controllerBack()
    }

    /**
     * Confirm closes the screen exactly as back does, through controllerBack; the two differ only
     * in which button is tracked.
     */
    fun onConfirmTapped() {
        tracker.trackConfirmTapped()
        eventBus.controllerBack()
    }

    /**
     * The tap is tracked before the deep link action executes, for both help links.
     */
    fun learnMoreProcessingFees() {
        tracker.trackLearnMoreTapped()
        DeepLink(PAYMENTS_PROCESSING_FEES_HELP_LINK).executeAction()
    }

    fun processingFeeSchedule() {
        tracker.trackProcessingFeeScheduleTapped()
        DeepLink(PROCESSING_FEES_SCHEDULE_HELP_LINK).executeAction()
    }

    fun trackScreenView() {
        tracker.trackScreen()
    }

    private companion object {
        const val PAYMENTS_PROCESSING_FEES_HELP_LINK = "https://help.example/hc/articles/5653535001357"
        const val PROCESSING_FEES_SCHEDULE_HELP_LINK = "https://help.example/hc/articles/4405188294925"
    }
}
