/*
 * Drives the QR code awareness screen: creating the view model and each of its three actions are
 * reported to the tracker, closing goes back through the event bus, and the other two actions open
 * deep links.
 */
package com.evmemex.qrcode.pages.awareness

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.getDI
import com.evmemex.qrcode.data.QrCodeActionCardDismiss
import com.evmemex.qrcode.tracking.QrCodeAwarenessTracker
import kotlinx.coroutines.launch

class QrCodeAwarenessViewModel(
    private val eventBus: ComposeEvent = ComposeEvent,
    private val tracker: QrCodeAwarenessTracker = QrCodeAwarenessTracker(),
    private val dismissCard: QrCodeActionCardDismiss =
        getDI().instanceFromType(QrCodeActionCardDismiss::class, null) as QrCodeActionCardDismiss
) : ViewModel() {

    /**
     * Presentation is tracked once per view model instance, at construction.
     */
    init {
        tracker.trackPresented()
    }

    fun tryItNowClicked() {
        tracker.trackTryItNowClicked()
        // The screen is closed before the deep link runs, and the card dismissal is launched last
        // in viewModelScope, so it is cancelled if the view model is cleared first.
        closeAwarenessScreen()
        DeepLink("i2g://navigate/invoice_list").executeAction()
        viewModelScope.launch { dismissCard.dismissQrCodeActionCard() }
    }

    fun tellMeMoreClicked() {
        tracker.trackTellMeMoreClicked()
        // Unlike the other two actions, this one leaves the screen open.
        DeepLink("https://help.example/hc/articles/10053486747405").executeAction()
    }

    fun closeClicked() {
        tracker.trackCloseClicked()
        closeAwarenessScreen()
    }

    private fun closeAwarenessScreen() {
        eventBus.controllerBack()
    }

    // Receiver for dependency lookups in the constructor defaults.
    companion object
}
