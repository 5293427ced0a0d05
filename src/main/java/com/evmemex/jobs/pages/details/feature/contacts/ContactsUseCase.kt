/*
 * Turns contact commands from the job details screen into streams of commands and view effects,
 * and folds contact data into the view state. Fetching emits a loading flag, then one
 * UpdateContactData per repository emission. reduce turns that command into list items through
 * ContactMapper, while action answers the same command with ShowLoading(false). Editing and
 * creating read the job id once, then emit an open-screen effect and a SelectTab command.
 * Deeplinks record a tracker event before their effect.
 */
package com.evmemex.jobs.pages.details.feature.contacts

import com.evmemex.StringInfo
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.jobs.JobsContactData
import com.evmemex.deeplink.DeepLink
import com.evmemex.jobs.R
import com.evmemex.jobs.datasource.JobDetailsRepository
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.ContactType
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.ContactCommand.DeeplinkCommand
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.ShowLoading
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewState
import com.evmemex.utils.asObservable
import com.evmemex.utils.exhaustive

import io.reactivex.Observable

class ContactsUseCase(
    private val repository: JobDetailsRepository,
    private val tracker: ContactsTracker,
) {

    /**
     * Commands other than these four give an empty stream. UpdateContactData only ends loading
     * here, because reduce applies its data.
     */
    fun action(command: JobDetailsCommand.ContactCommand): Observable<out JobsDetailsContract> = when (command) {
        is JobDetailsCommand.ContactCommand.FetchContacts -> fetchData()
        is JobDetailsCommand.ContactCommand.UpdateContactData -> ShowLoading(loading = false).asObservable()
        is JobDetailsCommand.ContactCommand.EditContact -> editContact(command.contact)
        is JobDetailsCommand.ContactCommand.DeeplinkCommand -> handleDeeplink(command)
        else -> Observable.empty()
    }

    private fun handleDeeplink(command: DeeplinkCommand): Observable<out JobsDetailsContract> {
        // Each contact type records its own tracker event before the deeplink effect is built.
        when (command.type) {
            ContactType.Sms -> tracker.clientText()
            ContactType.Phone -> tracker.clientPhone()
            ContactType.Email -> tracker.clientEmail()
        }.exhaustive
        return JobDetailsViewEffect.ExecuteDeeplink(DeepLink(command.deeplink)).asObservable()
    }

    /**
     * firstOrError keeps only the first repository emission, and errors if none arrives.
     * concatWith emits SelectTab only after the edit effect, so a failed fetch emits no SelectTab.
     * The tracker call sits inside map, so it runs only once data arrives.
     */
    private fun editContact(contact: JobsContactData): Observable<out JobsDetailsContract> =
        repository.fetchData()
            .map { it.jobsData }
            .firstOrError().toObservable()
            .map<JobsDetailsContract> { data ->
                tracker.editContactTapped(contact)
                JobsDetailsContract.JobDetailsViewEffect.ContactViewEffect.OpenJobEditContact(
                    data._id,
                    contact,
                )
            }.concatWith(
                JobDetailsCommand.ContactCommand.SelectTab.asObservable()
            )

    /**
     * Only UpdateContactData changes state, and it replaces listData wholesale. Every other
     * command returns the state as given.
     */
    fun reduce(
        command: JobDetailsCommand.ContactCommand,
        viewState: JobDetailsViewState,
    ): JobDetailsViewState {
        return when (command) {
            is JobDetailsCommand.ContactCommand.UpdateContactData -> viewState.copy(
                listData = ContactMapper.mapContactList(command.client, command.data)
            )
            else -> viewState
        }
    }

    /**
     * Reads with remote = true. ShowLoading(true) comes first, and every later emission becomes a
     * fresh UpdateContactData.
     */
    private fun fetchData(): Observable<JobsDetailsContract> = repository.fetchData(remote = true)
        .map { Pair(it.client, it.jobsData.contacts) }
        .map<JobsDetailsContract> { (client, data) ->
            JobDetailsCommand.ContactCommand.UpdateContactData(client, data)
        }
        .startWith(ShowLoading(true))

    /**
     * Unlike editContact, startWith puts SelectTab before the OpenCreateContact effect. doOnNext
     * sits after startWith, so contactCreateTapped runs for every item: twice when the fetch
     * succeeds.
     */
    fun createNewContact(): Observable<JobsDetailsContract> = repository.fetchData()
        .map { it.jobsData._id }
        .firstOrError().toObservable()
        .map<JobsDetailsContract> { data ->
            JobDetailsViewEffect.ContactViewEffect.OpenCreateContact(data)
        }
        .startWith(JobDetailsCommand.ContactCommand.SelectTab.asObservable())
        .doOnNext { tracker.contactCreateTapped() }

    object ContactMapper {
        /**
         * The result always starts with the client Header and the "other" section header. It ends
         * with either Empty or one Contact per contact not marked DELETED. For example, two
         * contacts with one deleted give Header, ContactSection and one Contact.
         */
        fun mapContactList(client: Client, contacts: List<JobsContactData>): List<JobsContactItem> {
            val items = mutableListOf<JobsContactItem>()
            // The name falls back to the billing name when there is no contact name. The phone
            // prefers the mobile number.
            val name = client.customerContactName ?: client.customerBillingName
            val clientEmail = client.customerEmail
            val clientPhone = client.customerMobile ?: client.customerPhone
            items.add(
                JobsContactItem.Header(
                    clientName = name,
                    phone = clientPhone,
                    email = clientEmail,
                )
            )

            val filteredContacts = contacts.filter { it.deleteStatus != DeletableEntity.DeleteStatus.DELETED }
            items.add(
                element = JobsContactItem.ContactSection(
                    header = StringInfo(
                        R.string.contact_section_other
                    )
                )
            )

            if (filteredContacts.isEmpty()) {
                items.add(JobsContactItem.Empty)
            } else {
                val contactItems = filteredContacts.map {
                    JobsContactItem.Contact(generateName(it.givenNames, it.surname), it.email, it)
                }
                items.addAll(contactItems)
            }
            return items
        }

        /**
         * isNotBlank treats a whitespace-only surname as absent. For example, ("Ann", "") returns
         * "Ann" as is, while ("Ann", "Lee") returns a StringInfo that formats both parts.
         */
        private fun generateName(givenName: String, surname: String): CharSequence {
            return if (surname.isNotBlank()) {
                StringInfo(R.string.contact_name_surname, givenName, surname)
            } else {
                givenName
            }
        }
    }

}
