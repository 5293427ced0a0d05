/*
 * Holds the job-creation form being edited in a BehaviorSubject and turns it into a saved job.
 * Callers change the form through updateRecord-based methods or updateSelectedClient, and watch it
 * and its validity flags through getForm. They then call save, which inserts the job with the
 * chosen client and locations, marks it dirty and starts its sync. Every update pushes a new copy
 * of the form rather than changing it in place.
 */
package com.evmemex.jobs.datasource

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.di.getDI
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.mapNotNull
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class JobCreateRepository(
    private val clientDao: ClientDao = getDI().instance(),
    private val jobsDao: JobsDao = getDI().instance(),
    private val jobFactory: JobSyncFactory = getDI().instance(),
    private val schedulers: RxSchedulers = getDI().instance()
) {
    // Receiver for getDI() in the default constructor arguments.
    private companion object {
    }

    /**
     * Starts with an empty form so new subscribers get a value at once and updateRecord always has
     * a form to copy.
     */
    private val recordSubject = BehaviorSubject.createDefault(JobForm())

    /**
     * hide() keeps callers from casting back to the subject and pushing their own forms.
     */
    fun getForm(): Observable<JobForm> = recordSubject.hide()

    fun validClient(): Observable<Boolean> =
        getForm().map { it.clientInfo != null }

    /**
     * The form only changes once the returned Observable is subscribed and the client exists. The
     * id falls back to clientId when there is no serverId, and the name falls back from contact
     * name to billing name.
     */
    fun updateSelectedClient(clientId: String): Observable<Client> {
        return getClient(clientId).doOnNext {
            val info = JobForm.ClientInfo(
                it.serverId ?: clientId,
                it.customerContactName ?: it.customerBillingName,
                it.customerEmail
            )
            recordSubject.value?.apply {
                recordSubject.onNext(copy(clientInfo = info))
            }
        }
    }

    fun validJobName(): Observable<Boolean> = getForm().map { it.jobName.isNotEmpty() }

    fun addNewLocation(location: String) {
        updateRecord {
            val list = it.locations.toMutableList().apply {
                add(JobForm.JobLocations(location))
            }
            it.copy(locations = list)
        }
    }

    fun clearLocation(location: JobForm.JobLocations) {
        updateRecord {
            // remove drops only the first entry equal to location, and changes nothing if there is
            // none.
            val list = it.locations.toMutableList().apply {
                remove(location)
            }
            it.copy(locations = list)
        }
    }

    /**
     * Skips results that fail valid() and emits the first valid one; it errors if none arrives
     * before the stream ends.
     */
    fun isClientsEmpty(): Single<Boolean> {
        return clientDao.isEmpty().async()
            .filter { it.valid() }
            .map { it.result }
            .firstOrError()
    }

    private fun getClient(clientId: String): Observable<Client> {
        // mapNotNull drops null results, so an unknown id emits nothing.
        return clientDao.get(clientId).async().mapNotNull { it.result }
    }

    fun clearClient() {
        updateRecord { it.copy(clientInfo = null) }
    }

    fun updateJobName(name: String) {
        updateRecord { it.copy(jobName = name) }
    }

    /**
     * Uses the jobName argument rather than the form's jobName. It fails when no client is
     * selected; otherwise the returned id comes only after markAsDirty completes and syncJob has
     * been called.
     */
    fun save(jobName: String): Single<String> {
        val value = recordSubject.value
        return if (value != null) {
            recordSubject.value?.let {
                val clientInfo = it.clientInfo
                if (clientInfo != null) {
                    return jobsDao.insert(
                        clientInfo.id,
                        clientInfo.name ?: "",
                        jobName,
                        value.locations.map { location -> location.address }
                    )
                        // A new job is dirty, so its sync sends it to the server.
                        .flatMap { action -> jobsDao.markAsDirty(action._id).async().toSingleDefault(action) }
                        .map { action ->
                            jobFactory.syncJob(action._id)
                            action._id
                        }
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui())
                }
            }
            Single.error(Throwable("Client info is invalid"))
        } else {
            Single.error(Throwable("Client info is invalid"))
        }
    }

    /**
     * Does nothing when the subject holds no value.
     */
    private fun updateRecord(func: (JobForm) -> JobForm) {
        val value = recordSubject.value ?: return
        recordSubject.onNext(func(value))
    }
}
