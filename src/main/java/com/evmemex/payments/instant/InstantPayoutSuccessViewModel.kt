/*
 * Turns this screen's user actions into analytics calls and navigation events. setUpNow and
 * maybeLater each record a tracker event and then send an event on the shared navigation bus
 * inside viewModelScope. close only sends BACK, and the two track methods call the tracker
 * directly.
 */
package com.evmemex.payments.instant

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.controller.changehandler.I2GHorizontalChangeHandler
import com.evmemex.di.getDI
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsController
import com.evmemex.rx.Bus
import com.evmemex.tracking.ScreenName
import kotlinx.coroutines.launch

class InstantPayoutSuccessViewModel(
    private val navigationBus: Bus<Bus.Navigation.Event> = getDI().instance(),
    private val tracker: InstantPayoutSuccessTracker = InstantPayoutSuccessTracker(ScreenName.MANUAL_INSTANT_PAYOUT_SUCCESS)
) : ViewModel() {

    fun setUpNow() = viewModelScope.launch {
        tracker.trackSetupNow()
        // Pushes a newly created details controller with a horizontal change handler;
        // viewModelScope cancels this send if the view model is cleared first.
        navigationBus.send(
            Bus.Navigation.Event.GoTo(
                I2gMoneyDetailsController.create(),
                I2GHorizontalChangeHandler(),
                10938
            )
        )
    }

    fun maybeLater() = viewModelScope.launch {
        tracker.trackMaybeLater()
        navigationBus.send(Bus.Navigation.Event.BACK)
    }

    /**
     * Unlike maybeLater, this goes back without recording any tracker event.
     */
    fun close() = viewModelScope.launch {
        navigationBus.send(Bus.Navigation.Event.BACK)
    }

    /**
     * Runs synchronously, not in a coroutine, unlike the navigation handlers above.
     */
    fun trackScreenPresented() {
        tracker.trackPresented()
    }

    fun trackScreenView() {
        tracker.trackScreenView()
    }

    // Receiver for the DI lookup in the constructor defaults
    private companion object
}
