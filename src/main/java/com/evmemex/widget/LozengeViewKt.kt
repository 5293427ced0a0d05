/*
 * Binds label info from a document or an appointment onto a LozengeView, calling setData when the
 * inputs allow a label and reset otherwise.
 */
@file:JvmName("LozengeViewKt")

package com.evmemex.widget

import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.getLabelInfo
import com.evmemex.trackedtime.getLabelInfo
import com.evmemex.trackedtime.isBilled

@JvmOverloads
fun LozengeView.setDocumentLabelTextViewData(
    document: Document?,
    emailTrackingEnabled: Boolean?,
    paymentStatusFeatureEnabled: Boolean? = null
) {
    // Both the document and the tracking flag must be present; paymentStatusFeatureEnabled may
    // stay null and is passed through as is.
    if (document != null && emailTrackingEnabled != null) {
        setData(document.getLabelInfo(emailTrackingEnabled, paymentStatusFeatureEnabled))
    } else {
        reset()
    }
}

fun LozengeView.setAppointmentLabelTextViewData(appointment: Appointment?) {
    // Only billed appointments get a label; unbilled or null ones reset the view.
    if (appointment != null && appointment.isBilled()) {
        setData(appointment.getLabelInfo())
    } else {
        reset()
    }
}
