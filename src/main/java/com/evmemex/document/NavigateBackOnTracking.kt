/*
 * Sends a back navigation event on the bus whenever tracking data arrives; the data itself is
 * ignored.
 */
package com.evmemex.document

import com.evmemex.rx.Bus

import io.reactivex.functions.Consumer

internal object NavigateBackOnTracking : Consumer<EditTaxDetails.TrackingData> {
    override fun accept(t: EditTaxDetails.TrackingData?) {
        Bus.Navigation.send(Bus.Navigation.Event.BACK)
    }
}
