/*
 * Lets the user pick an existing estimate or invoice from global search and attach it to a job.
 * Controller reads the job id, client name and document type from its argument bundle, builds the
 * Presenter and locks the search field. Presenter waits until the set of server ids already on
 * jobs has loaded, then creates a JobDocumentPickerPresenter that hides those documents. Each
 * tapped document is either linked in the local store, recorded on the job and queued as a
 * ProjectsAttachDocumentJob, or, if already tied to a job, answered with an error dialog. A true
 * outcome from either path navigates back.
 */
package com.evmemex.search

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.birbit.android.jobqueue.JobManager
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.StringInfo
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.InputType
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.response.SearchResponse
import com.evmemex.payments.i2gmoney.I2gMoneyAvailabilityChecker
import com.evmemex.projects.workers.ProjectsAttachDocumentJob
import com.evmemex.rx.Bus
import com.evmemex.rx.onCompleteEmitSingleUnit
import com.evmemex.rx.toTriple
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.toTrackingObject
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

object JobDocumentPickerPage {
    class Controller(args: Bundle): GlobalSeachController(args) {
        override val presenter: Presenter
        override val layoutId: Int = R.layout.page_global_search

        init {
            val jobId = args.getString(Presenter.Extra.JobId, "")
            val clientName = args.getString(Presenter.Extra.ClientName, "")
            // DocumentType must be present and must equal a Type constant name, or this throws;
            // createEstimate and createInvoice below always store such a name.
            val type = SearchViewModel.Entry.Content.Type
                .valueOf(args.getString(Presenter.Extra.DocumentType)!!)

            presenter = Presenter(jobId, clientName, type)
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // The user cannot edit the query; clientName reaches JobDocumentPickerPresenter as its
            // initial search query.
            dataBinding.setSearchDisabled(true)
        }

        companion object {
            /**
             * Stores Type.name so that valueOf in init can restore the enum.
             */
            fun createEstimate(jobId: String, clientName: String): Controller =
                Controller(bundleOf(
                    Presenter.Extra.JobId to jobId,
                    Presenter.Extra.ClientName to clientName,
                    Presenter.Extra.DocumentType to SearchViewModel.Entry.Content.Type.ESTIMATE.name
                ))

            fun createInvoice(jobId: String, clientName: String): Controller =
                Controller(bundleOf(
                    Presenter.Extra.JobId to jobId,
                    Presenter.Extra.ClientName to clientName,
                    Presenter.Extra.DocumentType to SearchViewModel.Entry.Content.Type.INVOICE.name
                ))
        }
    }

    class Presenter(
        private val jobId: String,
        clientName: String,
        private val documentType: SearchViewModel.Entry.Content.Type,
        private val documentDao: DocumentDao = getDI().instance(),
        private val jobsDao: JobsDao = getDI().instance(),
        private val settingsDao: SettingsDao = getDI().instance(),
        private val i2gMoneyBankingDao: I2gMoneyContextDao = getDI().instance(),
        private val i2gMoneyAvailabilityChecker: I2gMoneyAvailabilityChecker = getDI().instance(),
        private val jobManager: JobManager = getDI().instance()
    ) : com.evmemex.Presenter<SearchViewModel>,
        PresenterResult<String> by ResultHandler(),
        TrackingPresenter<TrackingObject.Input> by SimpleTrackingPresenter(ScreenName.APPOINTMENT_LINK_DOCS) {

        override fun bind(viewModel: SearchViewModel, subs: CompositeDisposable) {
            provideTrackable(TrackingObject.Input(null, null, InputType.APPOINTMENT))

            // Settings and the money availability pair are used only to build the tracking object
            // for a tapped document.
            val settingsStream = settingsDao.getSettings().async().takeResults()
            val i2gMoneyActiveStream = i2gMoneyAvailabilityChecker.check()

            // searchPresenter resolves once, after the attached-documents lookup, and then wires
            // itself to the view model.
            subs += searchPresenter.subscribeBy { it.bindSearch(viewModel) }

            // A one-item snapshot of every server id on any job's invoices and estimates;
            // documents without a server id are dropped.
            val existingDocumentsStream: Observable<List<String>> = jobsDao.all()
                .async()
                .takeResults()
                .take(1)
                .map {
                    it.flatMap { it.invoices + it.estimates }
                }
                .map {
                    it.mapNotNull { it.serverId }
                }

            // combineLatest emits only after both sides have emitted; because
            // existingDocumentsStream stops after one list, every later tap is paired with that
            // same snapshot. withLatestFrom drops taps that arrive before settings and the
            // availability check have emitted.
            subs += Observables.combineLatest(
                searchPresenter
                    .toObservable()
                    .switchMap { it.itemSelected(viewModel) }
                    .map { it.first.entity }
                    .withLatestFrom(
                        settingsStream,
                        i2gMoneyActiveStream,
                        toTriple()
                    ),
                existingDocumentsStream
            ) { payload: Triple<Entity, Settings, Pair<Boolean, Boolean>>, existing: List<String> ->
                if (payload.first !is Document) {
                    // Throwing ends the whole chain in onError, which logs and navigates back.
                    throw IllegalStateException("Document picker page returns a non-document object: ${payload.first.javaClass.name}")
                }

                val document = payload.first as Document
                val payment = payload.third
                documentTrackingPresenter.provideTrackable(
                    document.toTrackingObject(
                        payload.second,
                        payment.first,
                        payment.second
                    )
                )
                documentTrackingPresenter.trackAction(TrackingAction.Tapped())

                // The result is set before the linked check, so it is also set when the dialog
                // path is taken.
                setResult(document.serverId!!)

                // Documents already tied to a job cannot be attached again
                if (document.jobId != null || document.serverId in existing) {
                    DocumentDataState.DocumentLinked
                } else {
                    DocumentDataState.Entity(document)
                }
            }
                .switchMap {
                    // switchMap drops the linking or dialog of an earlier tap when a new tap
                    // arrives.
                    when (it) {
                        is DocumentDataState.Entity -> {
                            linkAndUploadDocument(it.entity)
                        }
                        is DocumentDataState.DocumentLinked -> {
                            showDialog(viewModel)
                        }
                    }
                }
                .subscribeBy(
                    onError = {
                        Timber.e(it)
                        Bus.Navigation.send(Bus.Navigation.Event.BACK)
                    },
                    onNext = {
                        if (it) {
                            // false keeps the page open so the user can pick another document.
                            Bus.Navigation.send(Bus.Navigation.Event.BACK)
                        }
                    }
                )
        }

        /**
         * The dialog's value is inverted, so bind navigates back only when the dialog emits false.
         */
        private fun showDialog(viewModel: SearchViewModel): ObservableSource<Boolean> =
            viewModel.showDialog(
                StringInfo(R.string.job_document_attachment_error_body),
                StringInfo(R.string.job_document_attachment_error_title),
                StringInfo(R.string.ok)
            )
                .map { !it }

        /**
         * If the lookup fails, the empty set hides nothing and search still starts. Only the
         * requested type is shown, as the sole entry of contentOrdering.
         */
        private val searchPresenter: Single<JobDocumentPickerPresenter> =
            jobsDao.getAll()
                .async()
                .takeSingleResult()
                .map { it.flatMap { it.invoices + it.estimates }.mapNotNull { it.serverId }.toSet() }
                .onErrorReturnItem(emptySet())
                .map { JobDocumentPickerPresenter(
                    clientName,
                    this@Presenter,
                    it,
                    listOf(documentType))
                }

        /**
         * Only reached from linkAndUploadDocument after its when has already filtered out every
         * other type, so the else branch throws only if called elsewhere.
         */
        private fun SearchViewModel.Entry.Content.Type.toDocumentTypeEntity(): DocumentType =
            when (this) {
                SearchViewModel.Entry.Content.Type.ESTIMATE -> DocumentType.ESTIMATE
                SearchViewModel.Entry.Content.Type.INVOICE -> DocumentType.INVOICE
                else -> throw UnsupportedOperationException("please support later")
            }

        /**
         * Steps run in order: linkJob must complete, then the job record is added, then the
         * background job is queued and true is emitted. Any type other than INVOICE or ESTIMATE
         * gets Single.never, so nothing is recorded or queued and the page stays open.
         */
        private fun linkAndUploadDocument(entity: Document): Observable<Boolean> =
            documentDao.linkJob(entity._id, jobId)
                .async()
                .onCompleteEmitSingleUnit()
                .flatMap {
                    when (documentType) {
                        SearchViewModel.Entry.Content.Type.INVOICE ->
                            jobsDao.insertDocument(jobId, entity._id, DocumentType.INVOICE)
                        SearchViewModel.Entry.Content.Type.ESTIMATE ->
                            jobsDao.insertDocument(jobId, entity._id, DocumentType.ESTIMATE)
                        else -> Single.never()
                    }
                }
                .map { entity }
                .map {
                    // addJobInBackground only queues the job; true is emitted without waiting for
                    // it to run.
                    jobManager.addJobInBackground(
                        ProjectsAttachDocumentJob(
                            jobId,
                            entity._id,
                            documentType.toDocumentTypeEntity()
                    ))
                    true
                }.toObservable()

        /**
         * Bundle keys shared by Controller's factories and init.
         */
        object Extra {
            const val JobId = ".job_id"
            const val ClientName = ".client_name"
            const val DocumentType = ".document_type"
        }

        /**
         * Separate from the delegated input tracker; it tracks the tapped document with its
         * settings and payment flags.
         */
        private val documentTrackingPresenter = SimpleTrackingPresenter<TrackingObject.Document>(ScreenName.APPOINTMENT_LINK_DOCS)

        /**
         * Result of checking a tap: Entity leads to linking, DocumentLinked to the error dialog.
         */
        private sealed class DocumentDataState {
            data class Entity(val entity: Document): DocumentDataState()
            object DocumentLinked: DocumentDataState()
        }
    }

    class JobDocumentPickerPresenter(
        initialSearchQuery: String,
        tracking: TrackingPresenter<*>,
        private val attachedDocuments: Set<String>,
        override val contentOrdering: List<SearchViewModel.Entry.Content.Type>
    ) : GlobalSearchPresenter(tracking, initialSearchQuery) {

        override var allowSeeAll = false

        override val collapsedSize: Int = 10

        /**
         * Every query goes to apiManager.globalSearch.
         */
        override val searchMethod: (String) -> Single<SearchResponse> = { apiManager.globalSearch(it) }

        // Hides already attached documents; yields nothing when no document entries remain
        override fun filterContent(type: SearchViewModel.Entry.Content.Type, content: MutableList<SearchViewModel.Entry>): List<SearchViewModel.Entry>
            = content.run {
                // Changes the passed list in place. For example, with attachedDocuments {"a"} and
                // two Content entries with server ids "a" and "b", "a" is removed and the list is
                // returned; with ids "a" alone, no Content is left and an empty list replaces any
                // other entries. A null server id is never in the set, so such entries stay.
                removeAll { it is SearchViewModel.Entry.Content && it.document.serverId in attachedDocuments }
                when {
                    any { it is SearchViewModel.Entry.Content } -> this
                    else -> emptyList()
                }
            }
    }
}
