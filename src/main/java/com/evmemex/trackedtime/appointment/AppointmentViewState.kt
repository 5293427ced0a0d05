/*
 * Turns one Appointment, its linked documents and an optional billed Document into ready-made
 * display values for appointment screens. Every property is computed once, when the object is
 * built, so a changed appointment or document map needs a new instance. The contact flags also
 * fill in the ActionableClient interface. Only getDetailHeaderTimeText is worked out again on each
 * call.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.DateRange
import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.datastore.model.ActionableClient
import com.evmemex.datastore.model.AddressData
import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.LinkedDocument
import com.evmemex.formatFull
import com.evmemex.formatShort
import com.evmemex.formatSmartTime
import com.evmemex.formatTimeShort
import com.evmemex.invoice2goplus.R
import com.evmemex.trackedtime.formatBillingName
import com.evmemex.trackedtime.formatContactName
import com.evmemex.trackedtime.formatTimeEntryDuration
import com.evmemex.trackedtime.getEndDate
import com.evmemex.trackedtime.hasClientReference
import java.util.Date

data class AppointmentViewState(
        val appointment: Appointment,
        val linkedDocuments: Map<LinkedDocument, Document> = mapOf(),
        val billedDocumentObject: Document? = null
) : ActionableClient {

    val clientText: CharSequence = appointment.formatBillingName()

    /**
     * Builds a comma-separated line from the contact's name, phone and email, leaving out null or
     * blank parts. The name is also left out when it equals clientText. For example, name "Ann",
     * no phone and email "a@b" with clientText "Ann" gives "a@b".
     */
    val clientSubtitle: CharSequence = appointment.let { appointment ->
        val contact = appointment.content.contact
        arrayOf(
                contact?.name.takeIf { it != clientText },
                contact?.phone,
                contact?.email
        ).filter {
            !it.isNullOrBlank()
        }.joinToString()
    }

    val startTime: Date = appointment.content.startDate
    val startDateText: String = startTime.formatFull(Locales.app)
    val startDateTextCompact: String = startTime.formatShort(Locales.app)
    val startTimeText: String = startTime.formatTimeShort(Locales.app)
    val endTime: Date = appointment.content.getEndDate()
    val endDateTextCompact: String = endTime.formatShort(Locales.app)
    val endTimeText: String = endTime.formatTimeShort(Locales.app)

    /**
     * formatSmartTime gives two strings for the start and end. They fill the header resource
     * together with the formatted duration.
     */
    fun getDetailHeaderTimeText(): String {
        val (first, second) = DateRange(startTime, endTime).formatSmartTime(Locales.app)
        return StringInfo(
                R.string.appointment_details_header_time,
                *arrayOf(
                        first,
                        second,
                        appointment.content.duration.formatTimeEntryDuration()
                )
        ).toString()
    }

// Client
    val showAddClient: Boolean = !appointment.hasClientReference

    val hasClient: Boolean = appointment.hasClientReference
    /**
     * Only the contact's phone field is checked here.
     */
    override val hasPhoneOrMobile: Boolean = !appointment.content.contact?.phone.isNullOrBlank()
    override val hasEmail: Boolean = !appointment.content.contact?.email.isNullOrBlank()

    val detailHeaderNameText: CharSequence = appointment.formatContactName()

    // Construct usual fullName (Associated Contact, if necessary)
    val scheduleTitleNameText: String = run {
        val billingClientName = appointment.content.billingClient.client?.content?.billingName ?: ""
        val contactName = appointment.content.contact?.name ?: billingClientName

        val text = StringBuilder(contactName)
        if (contactName != billingClientName && !billingClientName.isBlank()) {
            text.append(" ($billingClientName)")
        }
        text.toString()
    }

// Address
    val address: String = appointment.content.contact?.address ?: ""
    val addressData: AddressData? = appointment.content.contact?.addressData
    val hasAddress: Boolean = address.isNotBlank()

// Document
    val hasLinkedDocument: Boolean = linkedDocuments.isNotEmpty()
    /**
     * The limit of 5 must stay the same as the count in maxLinkableDocumentText.
     */
    val canLinkDocument: Boolean = linkedDocuments.size < 5
    val maxLinkableDocumentText: CharSequence = StringInfo(
            R.plurals.appointment_edit_hint_documents_link_max,
            *arrayOf(5),
            quantity = 5
    )

// Notes
    val notes: String = appointment.content.notes
    val hasNotes: Boolean = notes.isNotBlank()


    private val billedDocument = appointment.billedDocument

    /**
     * billed depends on appointment.billedDocument. billedText reads the separately passed
     * billedDocumentObject instead.
     */
    val billed: Boolean = billedDocument != null

    val billedDocumentClientText: CharSequence =
        appointment.content.billingClient.client?.getDisplayText ?: ""

    /**
     * The document number is empty when billedDocumentObject is null.
     */
    val billedText: StringInfo = StringInfo(
            R.string.tracked_time_detail_billed_to_invoice,
            *arrayOf(billedDocumentObject?.content?.docNumber ?: "")
    )
}
