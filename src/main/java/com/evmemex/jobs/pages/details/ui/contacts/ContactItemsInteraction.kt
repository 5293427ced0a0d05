/*
 * Turns clicks inside the job-details adapter's rows into streams of contact actions. The three
 * public contact-option streams share one private helper. That helper picks the client header row,
 * reads its view binding, and maps a click on the matching button to a mailto, sms or tel URI
 * built from the header's email or phone. Item clicks come from the root view of contact rows, and
 * rows of other types get an empty stream.
 */
package com.evmemex.jobs.pages.details.ui.contacts

import com.evmemex.deeplink.toMailToUri
import com.evmemex.deeplink.toSmsUri
import com.evmemex.deeplink.toTelUri
import com.evmemex.jobs.databinding.ItemJobClientHeaderBinding
import com.evmemex.jobs.pages.details.feature.JobDetailsItems
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.ContactType
import com.evmemex.jobs.pages.details.feature.contacts.JobsContactItem
import com.evmemex.rx.mapNotNull
import com.evmemex.utils.exhaustive
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate.ViewBinding as VB
import com.evmemex.widget.rx.clicks

import io.reactivex.Observable

/**
 * The adapter is the only state, and each call builds a new stream from it.
 */
class ContactItemsInteraction(
    private val adapter: RxDataAdapter2<JobDetailsItems>
) {

    fun phoneClicks(): Observable<String> =
        clientContactOptionClicks(ContactType.Phone)

    fun textMessageClicks(): Observable<String> =
        clientContactOptionClicks(ContactType.Sms)

    fun emailClicks(): Observable<String> =
        clientContactOptionClicks(ContactType.Email)

    // Emits the contact URI of the header button matching the given type; clicks without a value are dropped.
    private fun clientContactOptionClicks(type: ContactType): Observable<String> =
        adapter
            .eventsWithAdapterItem(
                filter = { with(it) { item is JobsContactItem.Header && (viewDelegate as? VB)?.binding is ItemJobClientHeaderBinding } },
                selector = {
                    with(it.item as JobsContactItem.Header) {
                        // The filter passes only header rows whose delegate holds an
                        // ItemJobClientHeaderBinding, so these casts match what it checked.
                        val binding = (it.viewDelegate as VB).binding as ItemJobClientHeaderBinding
                        when (type) {
                            ContactType.Email -> binding.emailAction.clicks().mapNotNull { email?.toMailToUri() }
                            // Sms and Phone both read phone and differ only in URI scheme, so a
                            // header without a phone emits nothing for either button.
                            ContactType.Sms -> binding.sms.clicks().mapNotNull { phone?.toSmsUri() }
                            ContactType.Phone -> binding.phone.clicks().mapNotNull { phone?.toTelUri() }
                        }.exhaustive
                    }
                }
            )
            .map { (_, contactUrl) -> contactUrl }

    /**
     * The event's item is cast again after the click so the stream emits the clicked Contact
     * itself.
     */
    fun itemClicks(): Observable<JobsContactItem.Contact> =
        adapter.eventsWithAdapterItem(
            selector = {
                (it.item as? JobsContactItem.Contact)?.let { _ -> it.viewRoot.clicks() } ?: Observable.empty()
            }
        ).mapNotNull { (event, _) -> event.item as? JobsContactItem.Contact }
}
