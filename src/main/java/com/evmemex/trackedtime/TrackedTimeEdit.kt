/*
 * Builds the edit page for one tracked time entry. The Controller turns view clicks, text changes
 * and dialogs into the ViewModel streams, and the Presenter wires those streams to an ephemeral
 * DAO that holds the entry being edited. The entry loaded from trackedTimeDao.get(ttId) becomes a
 * shared ViewState stream. That stream renders the page and also supplies the current values that
 * each picker starts from; picker results and notes edits are written back through
 * bindDaoMutation. Saving needs a client reference: without one a dialog is shown, and with one
 * the entry is committed, a SaveTrackedTimeJob is queued and the page navigates back. Page exit
 * events discard the ephemeral entry before the exit continues.
 */
package com.evmemex.trackedtime

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.birbit.android.jobqueue.JobManager
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.Locales
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageTrackedTimeEditBinding
import com.evmemex.bindString
import com.evmemex.client.CustomerSelector
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.filterSuccess
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.bindDaoMutation
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.EphemeralTrackedTimeDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.InputType
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.formatFull
import com.evmemex.formatTimeShort
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterSome
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.takeSecond
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.uipattern.showDateDialog
import com.evmemex.uipattern.showDurationDialog
import com.evmemex.uipattern.showTimeDialog
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.textChangesDatabinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.Date

object TrackedTimeEdit {
    /**
     * Derives every display string once, when the state is built from a TrackedTime, so the layout
     * binds plain values instead of formatting them itself.
     */
    data class ViewState(val trackedTime: TrackedTime){
        val dateText = trackedTime.content.startDate.formatFull(Locales.app)
        val timeText = trackedTime.content.startDate.formatTimeShort(Locales.app)
        val durationText = trackedTime.content.duration.formatTimeEntryDuration(true)
        val clientText = trackedTime.formatBillingName()
        /**
         * The safe-call chain makes this null when the billing client has no client or the client
         * has no content.
         */
        val clientEmailText = trackedTime.content.billingClient.client?.content?.emailAddress
    }

    /**
     * Inputs from the view arrive as Observables, output goes through render, and each dialog
     * method returns an Observable that the presenter switchMaps into.
     */
    interface ViewModel : ValidationViewModel, ConfirmExitViewModel, PageResultViewModel<String>,
            com.evmemex.ViewModel {
        val startDateClicks: Observable<Unit>
        val startTimeClicks: Observable<Unit>
        val durationClicks: Observable<Unit>
        val addClientClicks: Observable<Unit>
        val removeClientClicks: Observable<Unit>
        val notesChanges: Observable<String>

        val saveClicks: Observable<Unit>

        val render: Consumer<ViewState>

        fun showNoClientErrorDialog(): Observable<Boolean>
        fun showDatePicker(initial: Date): Observable<Date>
        fun showTimePicker(initial: Date): Observable<Date>
        fun showDurationPicker(initial: Long): Observable<Long>
    }

    /**
     * Works on the single entry named by ttId; tracking calls are delegated to a
     * SimpleTrackingPresenter for the edit-tracked-time screen.
     */
    class Presenter(private val ttId: String)
        : TrackingPresenter<TrackingObject.Input> by SimpleTrackingPresenter(ScreenName.EDIT_TRACKED_TIME),
            com.evmemex.Presenter<ViewModel> {

        /**
         * Request code sent with the customer selector navigation and matched again by
         * filterSuccess when the page result comes back.
         */
        private val REQ_ADD_CLIENT = 297

        /**
         * Resolved lazily through LazyInjector, so the injected instances are first looked up when
         * bind uses them.
         */
        private val trackedTimeDao by LazyInjector.instance<EphemeralTrackedTimeDao>()
        private val clientDao by LazyInjector.instance<ClientDao>()

        private val jobManager by LazyInjector.instance<JobManager>()

        override fun bind(model: ViewModel, subs: CompositeDisposable) {

            // Each emitted entry is reported to tracking as a trackable input and then wrapped in
            // a ViewState. share() multicasts one DAO subscription to render and to every
            // withLatestFrom below. withLatestFrom emits nothing until this stream has produced a
            // value, so clicks before the first load are dropped.
            val viewStateObservable = trackedTimeDao.get(ttId).async().takeResults()
                    .map {
                        provideTrackable(TrackingObject.Input(
                                it._id,
                                it.serverId,
                                InputType.TRACKED_TIME
                        ))
                        ViewState(it)
                    }
                    .share()

            subs += viewStateObservable.bind(model.render)

            // -------------------------------------------------------------
            // Inputs
            // -------------------------------------------------------------

            subs += model.startDateClicks
                    .withLatestFrom(viewStateObservable, takeSecond())
                    .onNextTrack(trackingActionGenerator = {
                        TrackingAction.ButtonTapped(InputIdentifier.Button.START_DATE)
                    })
                    .switchMap {
                        // switchMap drops the result of an earlier picker when a new click
                        // arrives; the chosen Date replaces startDate.
                        model.showDatePicker(initial = it.trackedTime.content.startDate)
                    }
                    .bindDaoMutation(trackedTimeDao, ttId) { content.startDate = it }

            subs += model.startTimeClicks
                    .withLatestFrom(viewStateObservable, takeSecond())
                    .onNextTrack(trackingActionGenerator = {
                        TrackingAction.ButtonTapped(InputIdentifier.Button.START_TIME)
                    })
                    .switchMap {
                        // The time picker starts from the same startDate, and its returned Date
                        // replaces startDate whole, so that Date carries the date part as well as
                        // the time.
                        model.showTimePicker(initial = it.trackedTime.content.startDate)
                    }
                    .bindDaoMutation(trackedTimeDao, ttId) { content.startDate = it }

            subs += model.durationClicks
                    .withLatestFrom(viewStateObservable, takeSecond())
                    .onNextTrack(trackingActionGenerator = {
                        TrackingAction.ButtonTapped(InputIdentifier.Button.DURATION)
                    })
                    .switchMap {
                        // Duration is a Long here, written straight into content.duration.
                        model.showDurationPicker(initial = it.trackedTime.content.duration)
                    }
                    .bindDaoMutation(trackedTimeDao, ttId) { content.duration = it }

            // Every text change is written to the DAO; no view state is needed, so there is no
            // withLatestFrom here.
            subs += model.notesChanges
                    .bindDaoMutation(trackedTimeDao, ttId) { content.notes = it }

            // Because filter comes before onNextTrack, a click while a client is already attached
            // is neither tracked nor acted on.
            subs += model.addClientClicks
                    .withLatestFrom(viewStateObservable, takeSecond())
                    .filter { !it.trackedTime.hasClientReference }
                    .onNextTrack(trackingActionGenerator = {
                        TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_CLIENT)
                    })
                    .switchMap {
                        // The selector controller is sent to navigation together with
                        // REQ_ADD_CLIENT, so its result returns through pageResults below.
                        CustomerSelector.getControllerForCustomerSelector(clientDao)
                    }
                    .subscribe {
                        Bus.Navigation.send(Bus.Navigation.Event.GoTo(it, REQ_ADD_CLIENT))
                    }

            // Keeps only successful results for REQ_ADD_CLIENT, and filterSome drops empty values.
            // The remaining String is stored as the billing client reference.
            subs += model.pageResults
                    .filterSuccess<String>(REQ_ADD_CLIENT)
                    .filterSome()
                    .subscribe {
                        trackedTimeDao.assignBillingClientReference(ttId, it).asyncSubscribe()
                    }

            subs += model.removeClientClicks
                    .onNextTrack(trackingActionGenerator = {
                        TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE_CLIENT)
                    })
                    .subscribe {
                        // Passing null clears the billing client reference.
                        trackedTimeDao.assignBillingClientReference(ttId, null).asyncSubscribe()
                    }

            // Shared so that the two branches below, which filter on opposite conditions, use one
            // upstream subscription and each click is tracked once.
            val saveInputs = model.saveClicks
                    .withLatestFrom(viewStateObservable, takeSecond())
                    .onNextTrack(trackingActionGenerator = {
                        TrackingAction.ButtonTapped(InputIdentifier.Button.SAVE)
                    })
                    .share()

            // Without a client, saving only shows the dialog; the entry is not committed.
            subs += saveInputs
                    .filter { !it.trackedTime.hasClientReference }
                    .switchMap {
                        model.showNoClientErrorDialog()
                    }
                    .subscribe()

            subs += saveInputs
                    .filter { it.trackedTime.hasClientReference }
                    .switchMap {
                        // Commits on the main thread. onCompleteEmitUnit turns completion into a
                        // Unit, so the subscriber runs only after the commit finishes. A second
                        // save click during a commit switches away from the first commit's
                        // emission.
                        trackedTimeDao.commit(ttId).async(AndroidSchedulers.mainThread()).onCompleteEmitUnit()

                    }
                    .onNextTrack(trackingActionGenerator = { TrackingAction.Saved(true) })
                    .subscribe {

                        // The background job is queued only after the commit has completed, and
                        // then navigation goes back.
                        jobManager.addJobInBackground(SaveTrackedTimeJob(ttId))

                        Bus.Navigation.send(Bus.Navigation.Event.BACK)
                    }

            subs += model.pageExitEvents
                    .onNextTrack(trackingActionGenerator = {
                        TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS)
                    })
                    .doOnNext {
                        // Discards the ephemeral entry before continueExiting is signalled, so the
                        // edits are dropped before the page leaves.
                        trackedTimeDao.discard(ttId)
                    }
                    .bind(model.continueExiting)

            // The disposable from connectResults joins subs, so it is disposed together with the
            // other subscriptions.
            subs += model.connectResults()

        }
    }

    /**
     * Hosts the page: it builds the Presenter from the ttId in its arguments and provides the
     * concrete ViewModel over the data binding.
     */
    class Controller(bundle: Bundle): BaseDataBindingController<ViewModel, PageTrackedTimeEditBinding>(bundle), BlockupPage {

        /**
         * The !! throws when the bundle has no ttId; create below always puts one in.
         */
        private val ttId = args.getString(ARG_TT_ID)!!

        override val layoutId = R.layout.page_tracked_time_edit

        override val presenter = Presenter(ttId)

        /**
         * The save menu item from this menu is shown or hidden by toggleMenuItemVisibility as
         * global validation changes.
         */
        override val menuResId: Int? = R.menu.generic_save

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override val toolbarTitle by bindString(R.string.toolbar_title_tracked_time_edit)

        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> =
                mapOf(Feature.Name.TRACKED_TIME to Feature.Toggle.WRITE)

        override fun viewModel(): ViewModel = object : ViewModel,
                ValidationViewModel by SimpleValidationViewModel(dataBinding,
                        onGlobalValidationChanged = toggleMenuItemVisibility(R.id.menu_save)),
                PageResultViewModel<String> by SimplePageResultViewModel(),
                ConfirmExitViewModel by SimpleConfirmExitViewModel() {

            // Date, time and duration fields are fake spinners, so only their clicks are observed,
            // and each click opens a picker dialog.
            override val startDateClicks = dataBinding.date.fakeSpinner.clicks()
            override val startTimeClicks = dataBinding.time.fakeSpinner.clicks()
            override val durationClicks = dataBinding.duration.fakeSpinner.clicks()
            override val addClientClicks = dataBinding.client.clicks()
            override val removeClientClicks = dataBinding.removeClient.clicks()
            // Each notes change is validated through onNextValidate before the presenter writes it
            // to the DAO.
            override val notesChanges = dataBinding.notes.editText.textChangesDatabinding().onNextValidate()

            // Maps the menu click item to Unit, so the presenter sees only that save was
            // requested.
            override val saveClicks = menuItemClicks(R.id.menu_save)
                    .map { Unit }

            // RxUi.ui applies each ViewState on the UI side. Every emission resets
            // dataBinding.viewState, but notesText is only filled while the field is empty, so
            // later emissions leave text already in the field alone.
            override val render: Consumer<ViewState> = RxUi.ui { viewState: ViewState ->
                dataBinding.viewState = viewState

                // only fill in the notes while the field is still empty
                if(dataBinding.notesText.isNullOrEmpty()) {
                    dataBinding.notesText = viewState.trackedTime.content.notes
                }
            }

            // activity!! throws if the controller has no activity when a picker is requested; the
            // same holds for the other dialogs below.
            override fun showDatePicker(initial: Date): Observable<Date> =
                    activity!!.showDateDialog(initial)

            override fun showTimePicker(initial: Date): Observable<Date> =
                    activity!!.showTimeDialog(initial)

            override fun showDurationPicker(initial: Long): Observable<Long> =
                    activity!!.showDurationDialog(initial)

            // The dialog's Boolean result is passed back to the presenter, which subscribes to it
            // only to show the dialog.
            override fun showNoClientErrorDialog(): Observable<Boolean> {
                return showConfirmationDialog(
                        activity!!,
                        message = StringInfo(R.string.tracked_time_dialog_no_client_message),
                        positive = StringInfo(R.string.tracked_time_dialog_no_client_positive)
                )
            }
        }

        companion object {
            private val ARG_TT_ID = "ttId"

            /**
             * Builds the arguments bundle holding ttId under ARG_TT_ID, which the constructor
             * reads back into ttId.
             */
            fun create(ttId: String): Controller = Controller(Bundle().apply {
                putString(ARG_TT_ID, ttId)
            })
        }
    }
}
