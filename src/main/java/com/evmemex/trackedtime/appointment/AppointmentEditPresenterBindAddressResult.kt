/*
 * Writes an address picker result into the appointment's contact, and clears the stored address
 * data when the chosen place changed.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.MutableAppointment
import com.evmemex.page.AddressField

internal object AppointmentEditPresenterBindAddressResult : (MutableAppointment, AddressField.Values.Result) -> Unit {
	override fun invoke(appointment: MutableAppointment, result: AddressField.Values.Result) {
        val (address, addressPlaceChanged) = result
        // If the appointment has no contact, neither assignment runs because of the safe calls.
        appointment.content.contact?.address = address
        if (addressPlaceChanged)
            appointment.content.contact?.addressData = null
    }
}
