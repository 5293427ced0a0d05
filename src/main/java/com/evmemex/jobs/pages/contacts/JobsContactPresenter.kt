package com.evmemex.jobs.pages.contacts

import com.evmemex.UiPresenter
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.getDI
import com.evmemex.jobs.datasource.JobSyncFactory
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactCommand
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactViewEffect
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactViewState
import io.reactivex.Observable

/**
 * Presenter for one contact of the [jobId] job. A null [contactId] adds a new contact, so the page
 * starts in edit mode; an existing contact is shown read-only until Edit.
 */
class JobsContactPresenter(
    private val jobId: String,
    private val contactId: String?,
    private val jobsDao: JobsDao = getDI().instance(),
    private val jobSyncFactory: JobSyncFactory = getDI().instance(),
    private val tracker: ContactDetailsTracker = ContactDetailsTracker(contactId == null)
) : UiPresenter<JobsContactCommand, JobsContactViewState, JobsContactViewEffect, JobContactDetailView>(
    initialState = JobsContactViewState(isEditable = contactId == null),
    initialCommands = listOf(JobsContactCommand.FetchContacts(contactId))
) {

    override fun workflow(
        command: Observable<JobsContactCommand>,
        viewState: Observable<JobsContactViewState>
    ): Observable<*> = Observable.wrap(JobsContactWorkflow(viewState, this)(command))

    override fun reducer(viewState: JobsContactViewState, command: JobsContactCommand): JobsContactViewState =
        when (command) {
            is JobsContactCommand.Data -> viewState.copy(data = command.data)
            is JobsContactCommand.Import -> viewState.copy(importedContact = command.data)
            JobsContactCommand.Edit -> viewState.copy(isEditable = true)
            else -> viewState
        }

    /**
     * A new contact has nothing to load, so nothing is emitted.
     */
    fun fetchContact(): Observable<JobsContactCommand> = contactId
        ?.let { id ->
            jobsDao.getContact(id).async().takeResults()
                .map<JobsContactCommand> { JobsContactCommand.Data(it) }
        }
        ?: Observable.empty()

    /**
     * Stores the contact (an empty id creates it), syncs it, then leaves the page. The loader
     * shows until the sync answers; a failed sync still leaves, as the contact is stored locally.
     */
    fun save(command: JobsContactCommand.Save): Observable<Any> = jobsDao
        .insertOrUpdateContacts(
            jobId,
            contactId ?: "",
            command.givenName,
            command.surname,
            command.phone,
            command.email,
            command.role
        )
        .flatMap { id -> jobSyncFactory.syncContacts(jobId, id).onErrorReturnItem(Unit) }
        .toObservable()
        .flatMap<Any> {
            Observable.just(JobsContactViewEffect.ShowLoading(false), JobsContactViewEffect.ContinueExit)
        }
        .startWith(JobsContactViewEffect.ShowLoading(true))

    /**
     * Removes the contact locally and from the server, then leaves the page. A new contact has
     * nothing stored, so the page is only left.
     */
    @Suppress("UNUSED_PARAMETER")
    fun delete(command: JobsContactCommand.Delete): Observable<Any> {
        val id = contactId ?: return Observable.just(JobsContactViewEffect.ContinueExit)
        return jobsDao.deleteContact(jobId, id)
            .andThen(jobSyncFactory.deleteContact(jobId, id).onErrorComplete())
            .andThen(Observable.just<Any>(JobsContactViewEffect.ShowLoading(false), JobsContactViewEffect.ContinueExit))
            .startWith(JobsContactViewEffect.ShowLoading(true))
    }

    fun track(command: JobsContactCommand.TrackerCommand): JobsContactCommand.TrackOp = tracker.action(command)

    companion object {
        fun create(jobId: String, contactId: String?) = JobsContactPresenter(jobId, contactId)
    }
}
