/*
 * Writes the PREVIOUSLY_EXISTED tracking extra as the negation of isNewAppointment, read from the
 * consumer's presenter at invoke time.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.tracking.InputIdentifier

internal class PreviouslyExistedExtras(val consumer: ProvideTrackableConsumer) : Function1<MutableMap<String, Any?>, Unit> {
    override fun invoke(extraMap: MutableMap<String, Any?>) {
        extraMap[InputIdentifier.ExtraData.PREVIOUSLY_EXISTED.trackingValue] = !consumer.presenter.isNewAppointment
    }
}
