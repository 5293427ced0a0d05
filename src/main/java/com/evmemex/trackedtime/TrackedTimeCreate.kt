/*
 * Runs the timer sheet. User input becomes TrackedTimeBus commands, and the state the service
 * reports back becomes the ViewState that is rendered. The Presenter keeps the latest state in
 * viewStates, fed by service data and, where a client id is set, by the loaded client. Save and
 * discard reset it to an empty state. Saving writes a tracked-time record from the latest state,
 * links its billing client when one is set and then queues SaveTrackedTimeJob. The Controller
 * builds the ViewModel from bound views and starts or restarts TrackedTimeService on attach, save
 * and discard.
 */
package com.evmemex.trackedtime

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import com.birbit.android.jobqueue.JobManager
import com.evmemex.Consumer
import com.evmemex.Locales
import com.evmemex.PageResultViewModel
import com.evmemex.app.databinding.PageTrackedTimeCreateBinding
import com.evmemex.client.CustomerSelector
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.filterSuccess
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.TrackedTimeDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterSome
import com.evmemex.widget.textChangesDatabinding
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Date

/**
 * The timer sheet: it drives [TrackedTimeService] through [TrackedTimeBus] and saves the tracked
 * time once the timer is stopped.
 */
object TrackedTimeCreate {

    /**
     * elapsed is in milliseconds, as the divisions by 1000 show. The derived values are computed
     * once when the instance is built, so copy recomputes them from the new fields.
     */
    data class ViewState(
            val isTimerRunning: Boolean = false,
            val startDate: Date? = null,
            val elapsed: Long = 0,
            val client: Client? = null,
            val notes: String? = null) {
        val clientText: CharSequence = client.getDisplayCreateTrackedTimeBillingName()
        /**
         * formatElapsedTime takes seconds; for example, an elapsed of 3725000 ms becomes 3725 s
         * and is shown as 1:02:05.
         */
        val timerText: String = DateUtils.formatElapsedTime(elapsed / 1000)
        val titleText: String = startDate.formatTrackedTimeStartDate(Locales.app)
        /**
         * This is the same start-date title, with the client's billing name added when a client is
         * set.
         */
        val titleTextClient: String = startDate.formatTrackedTimeStartDate(Locales.app, client?.content?.billingName)
        // Only a stopped timer with recorded time can be saved or discarded.
        val committable: Boolean = !isTimerRunning && elapsed > 0
        /**
         * True as soon as anything is entered: a running timer, any elapsed time, a client or
         * non-empty notes. Render clears the notes field when it is false.
         */
        val isModified: Boolean = isTimerRunning || elapsed > 0 || client != null || !notes.isNullOrEmpty()
    }

    interface ViewModel : PageResultViewModel<String>, com.evmemex.ViewModel {
        val toggleClicks: Observable<Boolean>
        val clientClicks: Observable<Unit>
        val removeClientClicks: Observable<Unit>
        val notesChanges: Observable<String>
        val saveClicks: Observable<Unit>
        val discardClicks: Observable<Unit>
        val render: Consumer<ViewState>
    }

    class Presenter : com.evmemex.Presenter<ViewModel> {

        /**
         * Request code that pairs the customer selector navigation with its page result below.
         */
        private val REQ_ADD_CLIENT = 298

        private val trackedTimeDao by LazyInjector.instance<TrackedTimeDao>()
        private val clientDao by LazyInjector.instance<ClientDao>()
        private val jobManager by LazyInjector.instance<JobManager>()

        /**
         * Starts from an empty ViewState, so saveClicks can read value before any service data
         * arrives. Late subscribers such as viewStateChanges also get the current state at once.
         */
        internal val viewStates = BehaviorSubject.createDefault(ViewState())
        /**
         * Each emission pushes a fresh empty ViewState into viewStates; save and discard both send
         * one.
         */
        private val resets = PublishSubject.create<Unit>()

        override fun bind(model: ViewModel, subs: CompositeDisposable) {
            // With a client id, the state is emitted first without the client and again once the
            // client loads. switchMap drops an older lookup when new service data arrives, so a
            // stale client never overwrites a newer state.
            subs += Observable.merge(
                    TrackedTimeBus.serviceDataEvents().switchMap<ViewState> { data ->
                        val state = ViewState(data.isRunning, data.startDate, data.elapsed, null, data.notes)
                        data.clientId?.let { id ->
                            clientDao.get(id).async().takeResults().map { client: Client? -> state.copy(client = client) }.startWith(state)
                        } ?: Observable.just(state)
                    },
                    resets.map { ViewState() })
                    .subscribe(viewStates::onNext)

            // viewStates lives on the Presenter, so it keeps its last state across binds; only
            // this render subscription ends with subs.
            subs += viewStates.bind(model.render)

            // The toggle's checked state after the click is sent as the requested timer state.
            subs += model.toggleClicks
                    .subscribe { TrackedTimeBus.sendCommand(TrackedTimeBus.Command.ToggleTimer(it)) }

            subs += model.notesChanges
                    .subscribe { TrackedTimeBus.sendCommand(TrackedTimeBus.Command.EditNotes(it)) }

            // switchMap drops a pending selector lookup if the client row is tapped again.
            subs += model.clientClicks
                    .switchMap { CustomerSelector.getControllerForCustomerSelector(clientDao) }
                    .subscribe { Bus.Navigation.send(Bus.Navigation.Event.GoTo(it, REQ_ADD_CLIENT)) }

            // Only successful results for REQ_ADD_CLIENT that carry an id get through. take(1)
            // stops after the client's first load, and a client that loads as null sends no
            // command.
            subs += model.pageResults
                    .filterSuccess<String>(REQ_ADD_CLIENT)
                    .filterSome()
                    .switchMap { id: String -> clientDao.get(id).async().takeResults().take(1) }
                    .subscribe { client: Client? ->
                        client?.let { TrackedTimeBus.sendCommand(TrackedTimeBus.Command.EditClient(it._id, it.content.billingName)) }
                    }

            // Removing the client sends EditClient with both the id and the name set to null.
            subs += model.removeClientClicks
                    .subscribe { TrackedTimeBus.sendCommand(TrackedTimeBus.Command.EditClient(null, null)) }

            // The current state is read at click time, and clicks while the timer runs or with no
            // elapsed time are dropped.
            subs += model.saveClicks
                    .map { viewStates.value!! }
                    .filter { it.committable }
                    .subscribe { state ->
                        val create = trackedTimeDao.create {
                            // The start is back-dated from the current time by the elapsed time,
                            // not taken from state.startDate; 90000 ms elapsed gives a start 90
                            // seconds ago.
                            it.content.startDate = Date(System.currentTimeMillis() - state.elapsed)
                            // Stored in whole seconds: 90500 ms becomes 90, because integer
                            // division drops the remainder.
                            it.content.duration = state.elapsed / 1000
                            it.content.notes = state.notes.orEmpty()
                            it.content.locale = Locales.app
                        }
                        // With a client, the create is combined with the billing-client
                        // assignment. The save job is queued from the subscriber of that combined
                        // call, and its subscription joins subs.
                        val clientId = state.client?._id
                        (if (clientId == null) create else create.combineWith(
                                trackedTimeDao.assignBillingClientReference(create.createdId, clientId)))
                                .async()
                                .subscribe { jobManager.addJobInBackground(SaveTrackedTimeJob(create.createdId)) }
                                .run(subs::add)
                        // The reset is sent without waiting for the write's subscriber, so the
                        // sheet clears while the save may still be pending.
                        resets.onNext(Unit)
                    }

            // Discard only clears the presenter's state; the service restart happens in the view
            // model's discardClicks.
            subs += model.discardClicks.subscribe { resets.onNext(Unit) }

            subs += model.connectResults()
        }
    }

    /**
     * The sheet is a BlockupPage tied to write access on the TRACKED_TIME feature.
     */
    class Controller(bundle: Bundle) : BaseDataBindingController<ViewModel, PageTrackedTimeCreateBinding>(bundle), BlockupPage {

        override val layoutId = R.layout.page_tracked_time_create

        override val presenter = Presenter()

        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> =
                mapOf(Feature.Name.TRACKED_TIME to Feature.Toggle.WRITE)

        /**
         * Emits on every notes change and is exposed to callers through maximizeChanges.
         */
        private val maximize = PublishSubject.create<Unit>()

        init {
            // Comes from the arguments written by create, and is false when the key is absent.
            shouldSkipBackstack = args.getBoolean(ARG_SKIP_BACKSTACK)
        }

        /**
         * hide exposes the Presenter's states without letting callers push into the subject.
         */
        fun viewStateChanges(): Observable<ViewState> = presenter.viewStates.hide()

        fun maximizeChanges(): Observable<Unit> = maximize.hide()

        override fun onAttach(view: View) {
            super.onAttach(view)
            // The service keeps the timer while the sheet is away; stopping it drops the timer.
            TrackedTimeService.start(view.context)
            // With ARG_WITH_NOTE set, the notes field takes focus on every attach, not just the
            // first.
            if (args.getBoolean(ARG_WITH_NOTE)) dataBinding.notes.requestFocus()
        }

        override fun viewModel(): ViewModel = object : ViewModel,
                PageResultViewModel<String> by SimplePageResultViewModel() {
            // isChecked is read after the click, so it gives the toggle's new state.
            override val toggleClicks: Observable<Boolean> = dataBinding.toggle.clicks().map { dataBinding.toggle.isChecked }
            override val clientClicks: Observable<Unit> = dataBinding.client.clicks()
            override val removeClientClicks: Observable<Unit> = dataBinding.removeClient.clicks()
            override val notesChanges: Observable<String> = dataBinding.notes.textChangesDatabinding()
                    .doOnNext { maximize.onNext(Unit) }
            // Stopping the service drops the saved or discarded timer; it starts again, fresh, for the next entry.
            override val saveClicks: Observable<Unit> = dataBinding.save.clicks()
                    .doOnNext { activity?.let { TrackedTimeService.stop(it); TrackedTimeService.start(it) } }
            // Discard restarts the service the same way as save, and without an activity the click
            // still reaches the presenter.
            override val discardClicks: Observable<Unit> = dataBinding.discard.clicks()
                    .doOnNext { activity?.let { TrackedTimeService.stop(it); TrackedTimeService.start(it) } }

            override val render: Consumer<ViewState> = RxUi.ui { viewState: ViewState ->
                dataBinding.setViewState(viewState)
                dataBinding.setTimerText(viewState.timerText)
                // Notes are filled from state only while the field is empty, so each new state
                // does not overwrite typing. An unmodified state, such as the one after a reset,
                // clears the field.
                if (!viewState.isModified) dataBinding.notesText = ""
                else if (dataBinding.notesText.isNullOrEmpty()) dataBinding.notesText = viewState.notes
            }
        }

        companion object {
            private const val ARG_WITH_NOTE = "withNote"
            private const val ARG_SKIP_BACKSTACK = "skipBackstack"

            /**
             * Both flags default to false: withNote focuses the notes field on attach, and
             * skipBackstack sets shouldSkipBackstack in init.
             */
            fun create(withNote: Boolean = false, skipBackstack: Boolean = false): Controller = Controller(Bundle().apply {
                putBoolean(ARG_WITH_NOTE, withNote)
                putBoolean(ARG_SKIP_BACKSTACK, skipBackstack)
            })
        }
    }
}
