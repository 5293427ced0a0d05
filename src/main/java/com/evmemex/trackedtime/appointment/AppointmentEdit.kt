/*
 * Runs the page that creates or edits one appointment: the Controller reads an optional
 * appointment id and an open-contact flag from its Bundle and hands them to the Presenter. The
 * Presenter works on an ephemeral copy held in EphemeralAppointmentDao, creating a fresh one in
 * onCreate when no id was given, so onCreate must run before bind reads appointmentId. In bind,
 * one shared stream of the stored appointment feeds view states to the view model, and user
 * actions become DAO mutations, pickers or navigation, so the screen re-renders from the DAO
 * rather than from local fields. Save and exit events are merged: valid saves commit the copy and
 * queue a background SaveAppointmentJob, while discards drop the copy before the page continues
 * exiting.
 */
package com.evmemex.trackedtime.appointment

import android.os.Bundle
import com.birbit.android.jobqueue.JobManager
import com.evmemex.ConfirmExitViewModel
import com.evmemex.ErrorViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageAppointmentEditBinding
import com.evmemex.bindString
import com.evmemex.client.CustomerSelector
import com.evmemex.controller.filterSuccess
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.bindDaoMutation
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.EphemeralAppointmentDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.LinkedDocument
import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.di.LazyInjector
import com.evmemex.document.BaseDocumentListPresenter
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.page.AddressField
import com.evmemex.rx.Bus
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterSome
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.takeLatestFrom
import com.evmemex.tracking.InputIdentifier.Button.ADD_CLIENT
import com.evmemex.tracking.InputIdentifier.Button.APPOINTMENT_LOCATION
import com.evmemex.tracking.InputIdentifier.Button.APPOINTMENT_OPEN_CLIENT_CONTACT
import com.evmemex.tracking.InputIdentifier.Button.APPOINTMENT_REMOVE_CLIENT
import com.evmemex.tracking.InputIdentifier.Button.DISCARD
import com.evmemex.tracking.InputIdentifier.Button.END_DATE
import com.evmemex.tracking.InputIdentifier.Button.END_TIME
import com.evmemex.tracking.InputIdentifier.Button.LINK_DOCS
import com.evmemex.tracking.InputIdentifier.Button.SAVE
import com.evmemex.tracking.InputIdentifier.Button.START_DATE
import com.evmemex.tracking.InputIdentifier.Button.START_TIME
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction.ButtonTapped
import com.evmemex.tracking.TrackingAction.Saved
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.uipattern.confirmExitIfDirty
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import java.util.Calendar
import java.util.Date

/**
 * Groups the page's view model contract, presenter, controller and exception type; the object
 * itself holds no state.
 */
object AppointmentEdit {
    /**
     * Input streams here are subscribed once in Presenter.bind, and each show* function returns an
     * Observable that emits the user's answer, so the presenter can chain dialogs and pickers with
     * switchMap.
     */
    interface ViewModel :
            ConfirmExitViewModel,
            ErrorViewModel,
            PageResultViewModel<Any>,
            BaseAppointmentPage.ViewModel,
            ValidationViewModel {
        val saveClicks: Observable<Unit>

        val startDateClicks: Observable<Unit>
        val startTimeClicks: Observable<Unit>
        val endDateClicks: Observable<Unit>
        val endTimeClicks: Observable<Unit>
        /**
         * Unlike the other click streams this one carries a String, which is passed as is to
         * addressClickSubscriber.
         */
        val addressClicks: Observable<String>
        val addClientClicks: Observable<Unit>
        val removeClientClicks: Observable<Unit>

        val notesChanges: Observable<String>

        val addDocumentLinkClicks: Observable<Unit>
        /**
         * Each emitted document goes directly to appointmentDao.removeLinkedDocument in bind.
         */
        val removeDocumentLink: Observable<LinkedDocument>

        /**
         * The flag picks which end-time error is shown; the returned stream lets the caller wait
         * for the dialog to be dismissed.
         */
        fun showInvalidEndTimeErrorDialog(violatesMaximumDuration: Boolean): Observable<Unit>
        fun showNoClientErrorDialog(): Observable<Unit>
        /**
         * minimum and maximum default to null, so callers may leave either bound out.
         */
        fun showDatePicker(initial: Date, minimum: Date? = null, maximum: Date? = null): Observable<Date>
        fun showTimePicker(initial: Date): Observable<Date>
    }

    /**
     * A null apptId means a new appointment is created in onCreate; openContactEditor is a var
     * because bind clears it after using it once.
     */
    open class Presenter(
        private val apptId: String?,
        private var openContactEditor: Boolean
    ) : com.evmemex.Presenter<ViewModel>, PresenterResult<Boolean> by ResultHandler<Boolean>(), TrackingPresenter<TrackingObject.Input> by SimpleTrackingPresenter(
            ScreenName.NEW_APPOINTMENT) {

        /**
         * Set only in onCreate, either from apptId or from the created ephemeral appointment;
         * reading it earlier throws UninitializedPropertyAccessException.
         */
        internal lateinit var appointmentId: String
        internal val appointmentDao: EphemeralAppointmentDao by LazyInjector.instance()
        private val recurringInvoiceDao: RecurringInvoiceDao by LazyInjector.instance()
        private val clientDao: ClientDao by LazyInjector.instance()
        private val featureDao: FeatureDao by LazyInjector.instance()
        private val jobManager: JobManager by LazyInjector.instance()
        private val documentListPresenter =
                BaseDocumentListPresenter(featureDao, recurringInvoiceDao)


        /**
         * Computed from the constructor argument, not from appointmentId, so it stays true after
         * onCreate creates an id; bind reports Saved(!isNewAppointment) from it.
         */
        internal val isNewAppointment = apptId == null


        override fun onCreate() {
            super.onCreate()
            // With no id, a new ephemeral appointment is created starting at the next half-hour
            // slot with the default duration, and its creation is started asynchronously before
            // createdId is read.
            appointmentId = apptId
                    ?: appointmentDao.create {
                        it.content.startDate = defaultNextTimeSlot()
                        it.content.duration = Appointment.DEFAULT_APPOINTMENT_DURATION_IN_SECONDS
                        // Cleared so the default values alone do not count as unsaved edits when
                        // the dirty-exit check runs.
                        it._isDirty = false
                    }.also { it.asyncSubscribe() }.createdId

        }

        /**
         * We give a time slot based on current time. If its current
         * time is 10:21, start at time should be today at 10:30.
         * If its 10:38, start at time should be today at 11:00.
         */
        private fun defaultNextTimeSlot(): Date {
            // Seconds and milliseconds keep their current values, so 10:21:45 becomes 10:30:45; a
            // minute of exactly 30 takes the else branch and moves to the next hour.
            val calendar = Calendar.getInstance()
            if (calendar.get(Calendar.MINUTE) < 30) {
                calendar.set(Calendar.MINUTE, 30)
            } else {
                // Calendar.add carries into the date, so 23:40 becomes 00:00 on the following day.
                calendar.add(Calendar.HOUR_OF_DAY, 1)
                calendar.set(Calendar.MINUTE, 0)
            }
            return calendar.time
        }

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // Shared so the request-code filters for 297, 298 and 299 all read from one upstream
            // subscription.
            val results = viewModel.pageResults.share()

            // A stream of appointment values that are always up-to-date.
            val appt = appointmentDao[appointmentId]
                    .async()
                    .takeResults()
                    .share()

            // A stream of appointment view states.
            val viewStates = appt
                    .doOnNext(viewStateConsumer(this))
                    .switchMap { appt ->
                        val edocs = appt.content.linkedDocuments
                        // Queried again for each appointment emission; switchMap drops the
                        // previous query, so the mapper always combines the latest
                        // content.linkedDocuments with the latest ephemeral links.
                        val ephemerals = appointmentDao.getLinkedDocuments(appointmentId)
                                .async()
                                .takeResults()
                        ephemerals.map(
                                linkedDocumentsMapper(
                                        edocs,
                                        appt
                                )
                        )
                    }.share()

            // Bind the appointment view states to the view model.
            subs += viewStates.bind(viewModel.render)

            // Handle clicks on the location button
            subs += viewModel.addressClicks
                    .onNextTrack(ButtonTapped(APPOINTMENT_LOCATION))
                    .subscribe(addressClickSubscriber)

            // Apply the page result with request code 298 to the appointment.
            val notes =
                    results.filterSuccess<AddressField.Values.Result>(298).filterSome()

            // Each address result is written to the ephemeral appointment through
            // appointmentMutation, and the new value then reaches the view through the appt
            // stream.
            subs += notes.bindDaoMutation(
                    appointmentDao,
                    appointmentId,
                    appointmentMutation
            )

            //
            // Bind date and time changes to the appointment.
            //

            subs += viewModel.startDateClicks.takeLatestFrom(viewStates)
                    .onNextTrack(ButtonTapped(START_DATE))
                    .switchMap(startDateSwitch(viewModel))
                    .bindDaoMutation(
                            appointmentDao,
                            appointmentId,
                            startDateMutation
                    )

            // Like the start-date binding above, each click is paired with the latest view state
            // to seed the picker, and switchMap lets a newer click replace a picker still pending.
            subs += viewModel.startTimeClicks.takeLatestFrom(viewStates)
                    .onNextTrack(ButtonTapped(START_TIME))
                    .switchMap(startTimeSwitch(viewModel))
                    .bindDaoMutation(
                            appointmentDao,
                            appointmentId,
                            startTimeMutation
                    )

            subs += viewModel.endDateClicks.takeLatestFrom(viewStates)
                    .onNextTrack(ButtonTapped(END_DATE))
                    .switchMap(endDateSwitch(viewModel))
                    .bindDaoMutation(
                            appointmentDao,
                            appointmentId,
                            endDateMutation
                    )

            subs += viewModel.endTimeClicks.takeLatestFrom(viewStates)
                    .onNextTrack(ButtonTapped(END_TIME))
                    .switchMap(endTimeSwitch(viewModel))
                    .bindDaoMutation(
                            appointmentDao,
                            appointmentId,
                            endTimeMutation
                    )

            // Show a contact search for a new contact when the add contact button is clicked
            // Open the contact edit page when the edit button is clicked
            val contactClicks = viewModel.addClientClicks.takeLatestFrom(viewStates).share()
            // The same button stream is split by isAddClientClick and isEditClientClick, so one
            // click either opens the customer selector or the contact editor depending on the
            // current view state.
            subs += contactClicks.filter(isAddClientClick)
                    .onNextTrack(ButtonTapped(ADD_CLIENT))
                    .switchMap {
                        // A new selector is requested per add click, and its result is handled by
                        // addClientSubscriber.
                        CustomerSelector.getControllerForCustomerSelector(clientDao)
                    }.subscribe(addClientSubscriber)

            // The one-shot Unit opens the contact editor automatically when the page was created
            // with that flag; doOnNext clears the flag, so a later bind does not open it again,
            // and this automatic open is tracked as a button tap too.
            subs += Observable.merge(
                    contactClicks.filter(isEditClientClick),
                    Observable.just(Unit)
                            .filter { openContactEditor }
                            .doOnNext { openContactEditor = false }
            ).onNextTrack(ButtonTapped(APPOINTMENT_OPEN_CLIENT_CONTACT))
                    .subscribe {
                        // The contact editor receives only the appointment id and works on the
                        // same ephemeral appointment.
                        Bus.Navigation.send(
                                Bus.Navigation.Event.GoTo(
                                        AppointmentContactEdit.Controller.create(appointmentId)
                                )
                        )
                    }

            // Remove the contact from the appointment when the remove button is clicked
            subs += viewModel.removeClientClicks
                    .onNextTrack(ButtonTapped(APPOINTMENT_REMOVE_CLIENT))
                    .subscribe {
                        // Passing null clears the client reference; the view updates through the
                        // appt stream once the mutation lands.
                        appointmentDao.assignBillingClientReference(
                                appointmentId,
                                null
                        ).asyncSubscribe()
                    }

            // Every notes change is written straight to the ephemeral appointment with no
            // debounce.
            subs += viewModel.notesChanges.bindDaoMutation(
                    appointmentDao,
                    appointmentId,
                    notesMutation
            )

            // Assign the billing client reference returned in the page result to this appointment
            subs += results.filterSuccess<String>(297)
                    .filterSome()
                    .subscribe {
                        // The String result for request code 297 becomes the appointment's billing
                        // client reference.
                        appointmentDao.assignBillingClientReference(appointmentId, it).asyncSubscribe()
                    }

            // Handle any requests to add document links
            subs += viewModel.addDocumentLinkClicks.takeLatestFrom(viewStates)
                    .onNextTrack(ButtonTapped(LINK_DOCS))
                    .subscribe(linkDocsSubscriber)

            // Link the selected docs returned in the page result to the appointment
            subs += results.filterSuccess<String>(299)
                    .filterSome()
                    .switchMap(documentLinkSwitch(
                            this,
                            viewModel
                    )).subscribe()

            // Remove the selected doc from the appointment when the remove confirmation is clicked
            subs += viewModel.removeDocumentLink
                    .subscribe {
                        // Fire-and-forget removal; the linked document list updates from the
                        // appointment and ephemeral link streams.
                        appointmentDao.removeLinkedDocument(appointmentId, it)
                                .asyncSubscribe()
                    }

            //
            // Handle the saving and disposal of the appointment
            //

            // Create a stream of exit events that may result in the confirmation of a save/discard dialog
            val exitSources =
                    viewModel.pageExitEvents.takeLatestFrom(appt)
                            .confirmExitIfDirty(
                                    viewModel,
                                    StringInfo(R.string.confirm_save_discard_message),
                                    StringInfo(R.string.confirm_save_discard_positive),
                                    StringInfo(R.string.confirm_save_discard_negative)
                            ).share()

            // Synchronize discard and save events
            subs += Observable.merge(
                    viewModel.saveClicks,
                    exitSources.filterTrue()
            ).takeLatestFrom(viewStates)
                    .onNextTrack(ButtonTapped(SAVE))
                    .share()
                    .run {
                        // Handle the save events rejected by the save predicate
                        subs += filter(savePredicate)
                                .switchMap(saveSwitch(viewModel))
                                .subscribe()

                        // Handle valid save events
                        filter(validPredicate)
                                .map { viewModel.validateInputs() }
                                .filterTrue()
                                .switchMap {
                                    // Runs only after validateInputs returns true;
                                    // onCompleteEmitUnit turns the commit's completion into a
                                    // Unit, so tracking, the job and saveHandler run only after
                                    // the commit finishes.
                                    appointmentDao.commit(appointmentId)
                                            .async(AndroidSchedulers.mainThread())
                                            .onCompleteEmitUnit()
                                }
                                .onNextTrack(Saved(!isNewAppointment))
                                .doOnNext {
                                    // Queued after the commit so the job sees the committed
                                    // appointment under the same id.
                                    jobManager.addJobInBackground(SaveAppointmentJob(appointmentId))

                                }
                                .saveHandler(appointmentId, viewModel)
                    }

            // Handle discard events
            subs += exitSources.filterNotTrue()
                    .map { Unit }
                    .onNextTrack(ButtonTapped(DISCARD))
                    .doOnNext {
                        // Dropping the ephemeral changes happens before continueExiting is
                        // emitted, so the page leaves only after the discard call.
                        appointmentDao.discard(appointmentId)
                    }.bind(viewModel.continueExiting)

            // Binds result receivers for AppointmentEdit
            subs += viewModel.connectResults()

            // Connects the shared document list presenter to the view holders of the linked
            // document list.
            subs += documentListPresenter.bindViewHolders(viewModel)
        }

        /**
         * Open hook for what follows a successful save; by default it just lets the page continue
         * exiting.
         */
        protected open fun Observable<Unit>.saveHandler(appointmentId: String, viewModel: ViewModel): Disposable =
                bind(viewModel.continueExiting)
    }

    /**
     * Builds its presenter and title from Bundle arguments, so the page can be recreated from the
     * same arguments.
     */
    open class Controller(bundle: Bundle) : BaseAppointmentPage.Controller<ViewModel, PageAppointmentEditBinding>(bundle), BlockupPage {
        companion object {
            private const val ARG_APPOINTMENT_ID = "appointmentId"
            private const val ARG_OPEN_CONTACT_EDITOR = "openContactEditor"

            /**
             * A null apptId is stored as is, which later leads the Presenter to create a new
             * appointment.
             */
            fun create(apptId: String?, openContactEditor: Boolean) = Controller(Bundle().apply {
                putString(ARG_APPOINTMENT_ID, apptId)
                putBoolean(ARG_OPEN_CONTACT_EDITOR, openContactEditor)
            })
        }

        internal val apptId: String? = args.getString(ARG_APPOINTMENT_ID)
        private val openContactEditor = args.getBoolean(ARG_OPEN_CONTACT_EDITOR)

        override val layoutId = R.layout.page_appointment_edit
        /**
         * Built once per controller from the Bundle values, so the presenter's appointment id
         * follows the arguments.
         */
        override val presenter = Presenter(apptId, openContactEditor)
        /**
         * The title uses the new-appointment string when no id was passed and the edit string
         * otherwise.
         */
        override val toolbarTitle by bindString(
                if (apptId.isNullOrEmpty())
                    R.string.toolbar_title_appointment_new
                else
                    R.string.toolbar_title_appointment_edit
        )
        override val menuResId = R.menu.generic_save

        /**
         * Ties this page to write access on the appointments feature.
         */
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> =
                mapOf(Feature.Name.APPOINTMENTS to Feature.Toggle.WRITE)

        /**
         * Supplies the list that documentListPresenter binds its view holders into.
         */
        override val documentListRecyclerView
            get() = dataBinding.linkedDocumentList

        override val allowDocumentDeletion: Boolean
            get() = true

        override fun viewModel() = appointmentViewModel(this)
    }

    internal class InvalidTimeException : IllegalArgumentException("")
}
