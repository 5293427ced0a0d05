/*
 * Opens the unmatched payments list when invoked, whichever banner action arrived.
 */
package com.evmemex.document

import com.evmemex.payments.unmatched.UnmatchedPaymentsList
import com.evmemex.rx.Bus
import com.evmemex.uipattern.BannerViewModel

internal object GoToUnmatchedPayments : (BannerViewModel.Action) -> Unit {
    override fun invoke(action: BannerViewModel.Action) {
        // Each call creates a new controller and sends it on the navigation bus.
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(UnmatchedPaymentsList.Controller()))
    }
}
