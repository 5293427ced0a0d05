/*
 * Hands each appointment to the presenter as an APPOINTMENT input tracking object carrying its
 * local and server ids, with PreviouslyExistedExtras bound to this consumer's presenter.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.InputType
import com.evmemex.tracking.TrackingObject
import io.reactivex.functions.Consumer

internal class ProvideTrackableConsumer(val presenter: AppointmentEdit.Presenter) : Consumer<Appointment> {
    override fun accept(appointment: Appointment) {
        presenter.provideTrackable(
            TrackingObject.Input(appointment._id, appointment.serverId, InputType.APPOINTMENT,
                extraDataMapping = PreviouslyExistedExtras(this)))
    }
}
