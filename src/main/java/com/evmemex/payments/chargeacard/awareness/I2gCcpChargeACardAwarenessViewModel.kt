/*
 * Handles the three buttons of the awareness screen. Each handler first records the tap through
 * the tracker, then acts: it opens a deep link, goes back through the event bus, or both. The
 * presented event is recorded once, when the view model is created.
 */
package com.evmemex.payments.chargeacard.awareness

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.deeplink.DeepLink
import com.evmemex.home.cac.I2gCcpChargeACardActionCardDismiss
import com.evmemex.home.cac.I2gCcpChargeACardActionCardDismissImpl
import kotlinx.coroutines.launch

class I2gCcpChargeACardAwarenessViewModel(
    private val eventBus: ComposeEvent = com.evmemex.compose.navigation.foundations.ComposeEvent,
    private val tracker: I2gCcpChargeACardAwarenessTracker = I2gCcpChargeACardAwarenessTracker(),
    private val dismissCard: I2gCcpChargeACardActionCardDismiss = I2gCcpChargeACardActionCardDismissImpl(),
) : ViewModel() {

    init {
        tracker.trackPresented()
    }

    fun tryItNowClicked() {
        tracker.trackTryItNowClicked()
        // The screen is popped before the invoice list deep link runs, so the two navigations
        // happen in this order.
        closeAwarenessScreen()
        DeepLink("i2g://navigate/invoice_list").executeAction()
        // The card dismissal runs in viewModelScope after navigation has been started, and it is
        // cancelled if the view model is cleared first.
        viewModelScope.launch {
            dismissCard.dismissI2gCcpChargeACardActionCard()
        }
    }

    /**
     * Unlike the other handlers, this one does not close the awareness screen.
     */
    fun tellMeMoreClicked() {
        tracker.trackTellMeMoreClicked()
        DeepLink("https://help.example/hc/articles/12234899233805").executeAction()
    }

    fun closeClicked() {
        tracker.trackCloseClicked()
        closeAwarenessScreen()
    }

    private fun closeAwarenessScreen() {
        eventBus.controllerBack()
    }

    companion object
}
