/*
 * Wires a document screen's recurring button so that a choice from a bottom-sheet menu becomes a
 * background job that sets or deletes the document's recurring schedule. A click is paired with
 * the loaded document, opens the menu, and the chosen item passes through a connectivity check, a
 * feature check, mapping to an interval, tracking and a lookup of the current schedule before any
 * job is queued. One published document stream feeds tracking, the click step and the schedule
 * step. It is connected only at the end of bind, after every consumer has subscribed.
 */
package com.evmemex.document.actions

import com.birbit.android.jobqueue.JobManager
import com.evmemex.BottomSheetMenuViewModel
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.RecurringInvoice
import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.daoClass
import com.evmemex.datastore.takeResults
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.di.providerDelegateFromType
import com.evmemex.invoice.job.DeleteRecurringScheduleJob
import com.evmemex.invoice.job.SetRecurringScheduleJob
import com.evmemex.invoice2goplus.R
import com.evmemex.job.fancyAddRxJobInBackground
import com.evmemex.network.RxNetwork
import com.evmemex.network.filterConnected
import com.evmemex.network.filterNotConnected
import com.evmemex.rx.Bus
import com.evmemex.rx.Optional
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.takeSecond
import com.evmemex.rx.toOptional
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.filterByFeature
import com.evmemex.uipattern.manageScreenName
import com.evmemex.utils.failedNetworkCallWithResponseCode
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import timber.log.Timber
import kotlin.jvm.kotlin

class DocumentRecurringAction {

    /**
     * The view must also handle loading, errors and bottom-sheet menus, because the presenter
     * drives all three.
     */
    interface ViewModel : com.evmemex.ViewModel,
        LoadingViewModel,
        ErrorViewModel,
        BottomSheetMenuViewModel {
        val recurringClicks: Observable<Unit>
    }

    /**
     * Tracks events under the screen name derived from documentType.
     */
    class Presenter(private val documentId: String,
                    private val documentType: DocumentType): com.evmemex.Presenter<ViewModel>,
                                                            TrackingPresenter<TrackingObject.Document> by SimpleTrackingPresenter(documentType.manageScreenName) {

        @Suppress("UNCHECKED_CAST")
        private val persistentDocumentDao: GenericDocumentDao<out Document, MutableDocument> by getDI().providerDelegateFromType(documentType.daoClass.kotlin)

        private val canvasDao: CanvasDao by getDI().providerDelegate()

        private val rxNetwork: RxNetwork by getDI().providerDelegate()

        private val featureDao: FeatureDao by getDI().providerDelegate()

        private val jobManager: JobManager by getDI().providerDelegate()
        private val recurringInvoiceDao: RecurringInvoiceDao by getDI().providerDelegate()

        private val settingsDao: SettingsDao by getDI().providerDelegate()

        private val i2gMoneyBankingDao: I2gMoneyContextDao by getDI().providerDelegate()

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

            // Used only for the document trackable built below.
            val settings = settingsDao.getSettings().async().takeResults()

            // publish() keeps one shared query for tracking, click pairing and withLatestFrom, and
            // emits nothing until connect() runs at the end of bind.
            val documentHot = persistentDocumentDao.get(documentId).async().takeResults().publish()
            subs += provideDocumentTrackable(documentHot, settings).subscribe()

            // Each click is tracked and then paired with the latest document; takeSecond() keeps
            // the document, not the click.
            val recurringClicked = viewModel.recurringClicks
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.RECURRING_INVOICE))
                .withLatestFromWaitingFirst(documentHot, takeSecond())

            // switchMap drops a menu still open when a new click arrives. share() lets the offline
            // and online branches below use one menu result instead of opening the sheet twice.
            val recurringChanged = recurringClicked.switchMap {
                viewModel.showBottomSheetMenu(
                    menuResId = R.menu.document_recurring_action,
                    title = StringInfo(R.string.toolbar_title_recurring_invoice)
                )
            }.share()

            // A choice made while offline only shows the offline snackbar and goes no further.
            val recurringOfflineDisposable = recurringChanged.filterNotConnected(rxNetwork)
                .subscribe {
                    viewModel.offlineErrorUi.accept(
                        StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_title) to StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_generic_message)
                    )
                }
            subs += recurringOfflineDisposable

            val recurringAllowed = recurringChanged.filterConnected(rxNetwork)

            // Choices go on only when the schedule feature given by featureAllowed() passes
            // filterByFeature.
            val recurringFilteredByFeature = recurringAllowed.filterByFeature(featureAllowed(), canvasDao)

            // Any menu id other than the three intervals becomes an empty Optional. That later
            // queues a DeleteRecurringScheduleJob rather than a set job.
            val interval = recurringFilteredByFeature.map {
                when (it) {
                    R.id.menu_recurring_weekly -> RecurringInvoice.Interval.WEEKLY
                    R.id.menu_recurring_fortnightly -> RecurringInvoice.Interval.FORTNIGHTLY
                    R.id.menu_recurring_monthly -> RecurringInvoice.Interval.MONTHLY
                    else -> null
                }.toOptional()
            }

            // After tracking, the interval is joined with the latest document. Documents without a
            // serverId are dropped, and the existing recurring invoice, which may be null, is read
            // once by that serverId.
            val setRecurringSchedule = interval
                .onNextTrack(
                    TrackingAction.ButtonTapped(InputIdentifier.Button.SCHEDULE_FREQUENCY_DAYS)
                ) { interval ->
                    {
                        // The tracked value is the interval in days: weekly 7, fortnightly 14,
                        // monthly 30, and -1 when the schedule is being removed.
                        this[InputIdentifier.Button.SCHEDULE_FREQUENCY_DAYS.trackingValue] =
                            when (interval.toNullable()) {
                                RecurringInvoice.Interval.WEEKLY -> 7
                                RecurringInvoice.Interval.FORTNIGHTLY -> 14
                                RecurringInvoice.Interval.MONTHLY -> 30
                                null -> -1
                            }
                    }
                }.withLatestFrom(documentHot)
                .filter { (_, document) ->
                    document.serverId != null
                }.switchMapSingle { (interval, document) ->
                    recurringInvoiceDao.getByInvoiceServerId(document.serverId!!).async()
                        .firstOrError()
                        .map { Triple(interval, document, it.result) }
                }
                .doOnNext {
                    // The spinner is shown only once the document has a serverId and its schedule
                    // lookup has returned.
                    viewModel.showLoading()
                }
                .switchMap { (interval, document, recurringInvoice) ->
                    // Nothing to schedule when the chosen interval is already the current one
                    if (interval.toNullable() == recurringInvoice?.interval) {
                        // Emitting Unit still reaches the subscriber, so the spinner shown above
                        // is hidden.
                        Observable.just(Unit)
                    } else {
                        (interval.toNullable()?.let {
                            // A present interval queues a set job. An empty one queues a delete
                            // job, so choosing "none" while no schedule exists is caught by the
                            // equality check above and queues nothing.
                            jobManager.fancyAddRxJobInBackground(SetRecurringScheduleJob(document.serverId!!, it)).onCompleteEmitUnit()
                        } ?: jobManager.fancyAddRxJobInBackground(DeleteRecurringScheduleJob(document.serverId!!)).onCompleteEmitUnit())
                            .onErrorReturn {
                                Timber.e(it)
                                // An HTTP 400 is reported as a schedule set in the past; any other
                                // failure gets the generic message. onErrorReturn turns the error
                                // into an emission, so the chain stays alive and the spinner still
                                // hides.
                                if (it.failedNetworkCallWithResponseCode(400)) {
                                    Bus.Notification.send(
                                        Bus.Notification.Event.Toast(
                                            text = StringInfo(R.string.recurring_invoice_error_schedule_in_past)
                                        )
                                    )
                                } else {
                                    Bus.Notification.send(
                                        Bus.Notification.Event.Toast(
                                            text = StringInfo(R.string.recurring_invoice_error)
                                        )
                                    )
                                }
                            }
                    }
                }

            // Runs for every outcome, whether nothing changed, a job succeeded or a job failed.
            val setRecurringScheduleDisposable = setRecurringSchedule.subscribe {
                viewModel.hideLoading()
            }
            subs += setRecurringScheduleDisposable

            // Connecting last means every subscriber above is attached before the first document
            // emits.
            subs += documentHot.connect()
        }

        /**
         * Emits the SCHEDULE feature, or an empty Optional when the DAO has no record of it, for
         * filterByFeature.
         */
        private fun featureAllowed(): Observable<Optional<Feature>> {
            return featureDao.getByFeatureName(Feature.Name.SCHEDULE).async()
                .map {
                    it.result.toOptional()
                }
        }

    }

}
