/*
 * Shows one appointment's details and handles every action a user can take on it. The Controller
 * turns button clicks, menu items, list item clicks and chooser broadcasts into Observables on a
 * ViewModel. The Presenter loads the appointment by id into one shared stream and joins each
 * action to it for tracking, navigation, activity starts, messaging or deletion. The stream loads
 * the appointment and its linked documents, then may resolve the billed document to a local
 * record, and emits an AppointmentViewState that the controller renders. Leaving the page sets a
 * true presenter result, and a true result from the edit page is not passed on to page-result
 * handling.
 */
package com.evmemex.trackedtime.appointment

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.evmemex.AdapterViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.I2GEnvironment
import com.evmemex.PageResultViewModel
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.StartActivityViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageAppointmentDetailsBinding
import com.evmemex.controller.BaseController
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.AppointmentDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.InputType
import com.evmemex.datastore.model.LinkedDocument
import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.TimeType
import com.evmemex.di.LazyInjector
import com.evmemex.document.BaseDocumentListPresenter
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterPresent
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.toOptional
import com.evmemex.rx.toPair
import com.evmemex.trackedtime.TimeBillToInvoice
import com.evmemex.trackedtime.toExportIntent
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.EntitiesToBeDeleted
import com.evmemex.uipattern.MessagingReceiver
import com.evmemex.uipattern.MessagingViewModel
import com.evmemex.uipattern.SimpleDeletePresenter
import com.evmemex.uipattern.SimpleDeleteViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleMessagingViewModel
import com.evmemex.uipattern.SimpleStartActivityViewModel
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.widget.rx.clicks

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object AppointmentDetails {

    /**
     * Request code used both as the startActivityForResult code and as the requestCode extra in
     * the chooser broadcast. It is kept distinct from REQ_EDIT_APPOINTMENT, which
     * shouldSkipPageResults matches on.
     */
    val REQ_ADD_CALENDAR = 9999
    /**
     * Shared by both routes into the edit page: the add-number/add-email shortcuts and the edit
     * menu item.
     */
    private val REQ_EDIT_APPOINTMENT = 999

    /**
     * Each Observable<Unit> emits once per tap and is consumed by the Presenter. The extra
     * interfaces add confirm-exit, messaging, activity starting, deletion and error handling.
     */
    interface ViewModel : BaseAppointmentPage.ViewModel, ConfirmExitViewModel,
        MessagingViewModel, StartActivityViewModel, DeleteViewModel, ErrorViewModel {

        val call: Observable<Unit>
        val message: Observable<Unit>
        val addNumber: Observable<Unit>
        val email: Observable<Unit>
        val addEmail: Observable<Unit>
        val edit: Observable<Unit>
        val delete: Observable<Unit>
        val addToCalendar: Observable<Unit>
        /**
         * Wraps an intent so that the app picked in the system chooser is reported back, carrying
         * reqCode along with it.
         */
        fun calendarIntentCreator(reqCode: Int, intent: Intent): Intent
        val mapClick: Observable<Unit>
        val linkedDocument: Observable<LinkedDocument>
        val bill: Observable<Unit>
        val billedClient: Observable<Unit>
        val billedDocument: Observable<Unit>
        /**
         * Emits the component the user picked in the calendar chooser.
         */
        val calendarAppSelected: Observable<ComponentName>
    }

    class Controller(bundle: Bundle) :
        BaseAppointmentPage.Controller<ViewModel, PageAppointmentDetailsBinding>(bundle),
        BlockupPage {
        override val layoutId = R.layout.page_appointment_details

        override val allowDocumentDeletion: Boolean = false

        /**
         * A bundle built without create() gives an empty id rather than null.
         */
        override val presenter: Presenter = args.run {
            Presenter(
                getString(ARG_APPOINTMENT_ID, "")
            )
        }

        override val toolbarTitle: String = ""

        override val menuResId = R.menu.generic_edit_delete

        /**
         * Example: the edit page returns requestCode 999 with data true, so the result is skipped.
         * If the data is false, null or not a Boolean, the as? cast and == true comparison fail
         * and the base class decides.
         */
        override fun shouldSkipPageResults(result: BaseController.PageResult<*>): Boolean =
            if (result.requestCode == REQ_EDIT_APPOINTMENT && (result.data as? Boolean) == true) {
                true
            } else {
                super.shouldSkipPageResults(result)
            }

        /**
         * Declares that this page needs read access to the appointments feature.
         */
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> = mapOf(
            Feature.Name.APPOINTMENTS to Feature.Toggle.READ
        )

        override val documentListRecyclerView: RecyclerView
            get() = dataBinding.linkedDocumentList

        /**
         * Built as one anonymous object that delegates most interfaces to their simple
         * implementations. Only the click streams, the chooser wrapper and render are written out
         * here. Validation gets the binding, false and a visibility toggle for the save menu item.
         */
        override fun viewModel(): ViewModel = object :
            ViewModel,
            AdapterViewModel<Pair<LinkedDocument, Document>, ViewDataBinding> by
            BaseAppointmentPage.AppointmentAdapterViewModel(adapter),
            ValidationViewModel by SimpleValidationViewModel(
                dataBinding,
                false,
                toggleMenuItemVisibility(R.id.menu_save)
            ),
            PageResultViewModel<String> by SimplePageResultViewModel<String>(),
            ConfirmExitViewModel by SimpleConfirmExitViewModel(),
            MessagingViewModel by SimpleMessagingViewModel(this@Controller),
            DeleteViewModel by SimpleDeleteViewModel(this@Controller),
            ErrorViewModel by SimpleErrorViewModel.INSTANCE,
            StartActivityViewModel by SimpleStartActivityViewModel(this@Controller) {

            override val call: Observable<Unit> =
                dataBinding.quickAction.actionQuickCall.clicks()

            override val message: Observable<Unit> =
                dataBinding.quickAction.actionQuickMessage.clicks()

            override val addNumber: Observable<Unit> =
                dataBinding.quickAction.actionAddNumber.clicks()

            override val email: Observable<Unit> =
                dataBinding.quickAction.actionQuickEmail.clicks()

            override val addEmail: Observable<Unit> =
                dataBinding.quickAction.actionAddEmail.clicks()

            // Menu clicks are mapped to Unit so they fit the interface's Observable<Unit> type.
            override val edit: Observable<Unit> =
                menuItemClicks(R.id.menu_edit).map { Unit }

            override val delete: Observable<Unit> =
                menuItemClicks(R.id.menu_delete).map { Unit }

            override val addToCalendar: Observable<Unit> =
                dataBinding.insertToCalendar.clicks()

            // The broadcast PendingIntent always uses request code 0. FLAG_UPDATE_CURRENT
            // therefore reuses it and replaces the requestCode extra on each call. FLAG_MUTABLE
            // sets the mutability that newer Android versions require and lets the chooser fill
            // in the chosen component.
            @SuppressLint("QueryPermissionsNeeded")
            override fun calendarIntentCreator(reqCode: Int, intent: Intent): Intent {

                // MessagingReceiver gets notified with the app picked in the chooser
                val sender =
                    PendingIntent.getBroadcast(
                        activity!!,
                        0,
                        Intent(activity!!, MessagingReceiver::class.java).apply {
                            putExtra("requestCode", reqCode)
                        },
                        PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_MUTABLE)
                    )

                // The chooser is given the PendingIntent's IntentSender, so the system sends the
                // chosen component to MessagingReceiver through that broadcast.
                return Intent.createChooser(
                    intent,
                    StringInfo(R.string.external_share_title),
                    sender.intentSender
                )
            }

            // Taps on the address card and on its map view are merged, so either one opens the
            // location.
            override val mapClick: Observable<Unit> =
                with(dataBinding.billingAddress) {
                    Observable.merge(
                        root.clicks(),
                        map.clicks()
                    )
                }

            // Adapter item clicks become LinkedDocuments. Items that
            // ControllerLinkedDocumentHasReference rejects are dropped and never reach the
            // Presenter.
            override val linkedDocument: Observable<LinkedDocument> =
                adapter.itemClicks()
                    .map { ControllerLinkedDocument(it) }
                    .filter { ControllerLinkedDocumentHasReference(it) }

            override val bill: Observable<Unit> =
                dataBinding.bill.clicks()

            override val billedClient: Observable<Unit> =
                dataBinding.billingClient.clicks()

            override val billedDocument: Observable<Unit> =
                dataBinding.billingLink.clicks()

            // Events on the broadcast bus are mapped to an optional component. filterPresent lets
            // through only events for which ControllerCalendarAppSelected produced a value.
            override val calendarAppSelected: Observable<ComponentName> =
                Bus.BroadcastReceiver.asObservable()
                    .map { ControllerCalendarAppSelected(it) }
                    .filterPresent()

            // Each AppointmentViewState is passed to ControllerRender through RxUi.ui.
            override val render: Consumer<AppointmentViewState> =
                RxUi.ui(uiAction = ControllerRender(this@Controller))
        }

        companion object {
            private const val ARG_APPOINTMENT_ID = "appointmentId"

            /**
             * Puts the appointment id into the bundle that the Controller reads back under
             * ARG_APPOINTMENT_ID.
             */
            fun create(
                apptId: String
            ) = Controller(Bundle().apply {
                putString(ARG_APPOINTMENT_ID, apptId)
            })
        }
    }

    class Presenter(
        private val appointmentId: String
    ) : com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject.Input> by SimpleTrackingPresenter(ScreenName.VIEW_APPOINTMENT),
        PresenterResult<Boolean> by ResultHandler() {

        /**
         * Each DAO and the environment are resolved through LazyInjector when first read.
         */
        private val appointmentDao: AppointmentDao by LazyInjector.instance()
        internal val documentDao: DocumentDao by LazyInjector.instance()
        private val settingsDao: SettingsDao by LazyInjector.instance()
        private val featureDao: FeatureDao by LazyInjector.instance()
        private val recurringInvoiceDao: RecurringInvoiceDao by LazyInjector.instance()
        private val environment: I2GEnvironment by LazyInjector.instance()
        private val deletePresenter = SimpleDeletePresenter()
        /**
         * Passing featureDao and recurringInvoiceDao here reads those lazy delegates while the
         * Presenter is being constructed, so both are injected up front.
         */
        private val documentListPresenter = BaseDocumentListPresenter(
            featureDao,
            recurringInvoiceDao
        )

        /**
         * Kept apart from the subs passed to bind, so the calendar-selection subscription lasts
         * until onDestroy rather than ending with the binding.
         */
        private val appSelectionSubscription = CompositeDisposable()

        override fun onDestroy() {
            super.onDestroy()
            with(appSelectionSubscription) {
                clear()
            }
        }

        override fun bind(
            viewModel: ViewModel,
            subs: CompositeDisposable
        ) {
            // Loads the appointment, then its linked documents, then the billed document if there
            // is one. Each switchMap drops the previous inner query when a newer value arrives.
            // The trailing share() lets render and every takeLatestFrom below reuse one set of DAO
            // subscriptions.
            val appointment: Observable<AppointmentViewState> =
                appointmentDao.get(appointmentId).async().takeResults()
                    .doOnNext {
                        // Every emitted appointment re-registers the trackable input, using its
                        // local id, server id and the APPOINTMENT type.
                        provideTrackable(
                            TrackingObject.Input(
                                it._id,
                                it.serverId,
                                InputType.APPOINTMENT
                            )
                        )
                    }.switchMap { app ->
                        val linkedDocuments = app.content.linkedDocuments
                        // Linked documents are queried by appointmentId, and the result is paired
                        // positionally with the appointment's linkedDocuments entries. Example:
                        // entries [A, B] and docs [dA] give {A to dA}. B is dropped because zip
                        // stops at the shorter list.
                        appointmentDao.getLinkedDocuments(appointmentId)
                            .async()
                            .takeResults()
                            .map { docs ->
                                app to linkedDocuments.zip(docs).toMap()
                            }
                    }.switchMap { (app, set) ->
                        app.billedDocument?.run {
                            // A missing referencedServerId is sent as an empty key rather than
                            // skipping the lookup. take(1) keeps only the first key result, but
                            // documentDao.get keeps emitting updates for that key.
                            documentDao.getLocalKeysFromServerKeys(listOf(this.referencedServerId ?: ""))
                                .async()
                                .map { BilledDocumentLocalKey(it) }
                                .take(1)
                                .switchMap { optionalKey ->
                                    val localKey = optionalKey.toNullable()
                                    // When the server key has no local match, the state is emitted
                                    // without billedDocumentObject, the same as when the
                                    // appointment has no billed document.
                                    if (localKey != null) {
                                        documentDao.get(localKey)
                                            .async()
                                            .takeResults()
                                            .map {
                                                AppointmentViewState(
                                                    appointment = app,
                                                    linkedDocuments = set,
                                                    billedDocumentObject = it
                                                )
                                            }
                                    } else {
                                        Observable.just(
                                            AppointmentViewState(
                                                appointment = app,
                                                linkedDocuments = set
                                            )
                                        )
                                    }
                                }
                        } ?: Observable.just(
                            AppointmentViewState(
                                appointment = app,
                                linkedDocuments = set
                            )
                        )
                    }.share()

            // Rendering is bound to the shared stream, so every new view state redraws the page.
            subs += appointment.bind(viewModel.render)

            // Because withLatestFrom is used, email taps that arrive before settings have emitted
            // are dropped.
            val settings = settingsDao.getSettings().async().takeResults()

            // Each tap is tracked first, then paired with the latest appointment state and
            // settings. PresenterBindState turns that pair into the activity to start.
            subs += viewModel.email
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.EMAIL))
                .takeLatestFrom(appointment)
                .withLatestFrom(settings, toPair())
                .map { PresenterBindState(it) }
                .bind(viewModel.startActivity)

            // The message body is built by PresenterBindEmailBody from the latest appointment
            // state and sent through the messaging view model.
            subs += viewModel.message
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.MESSAGE))
                .takeLatestFrom(appointment)
                .map { PresenterBindEmailBody(it) }
                .bind(viewModel.sendMessage)

            // Call and map taps are each tracked with their own button id before merging. Both
            // then produce a link that is handed to PresenterBindDeepLink.
            subs += Observable.merge(
                viewModel.call
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.CALL))
                    .takeLatestFrom(appointment)
                    .map { PresenterBindCallLink(it) },
                viewModel.mapClick
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.APPOINTMENT_LOCATION))
                    .takeLatestFrom(appointment)
                    .map { PresenterBindMapLink(it) }
            ).subscribe { PresenterBindDeepLink(it) }

            // Add-number and add-email both open the edit page with true as the second argument,
            // under REQ_EDIT_APPOINTMENT.
            subs += Observable.merge(
                viewModel.addNumber
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_NUMBER)),
                viewModel.addEmail
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_EMAIL))
            ).share().subscribe {
                Bus.Navigation.send(
                    Bus.Navigation.Event.GoTo(
                        AppointmentEdit.Controller.create(appointmentId, true),
                        REQ_EDIT_APPOINTMENT
                    )
                )
            }

            // Tracked once here and subscribed further down, where the edit page opens with false.
            val edit =
                viewModel.edit
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.EDIT))
                    .share()
            // Each tap is tracked, then the latest appointment is turned into an export intent for
            // the calendar.
            subs += viewModel.addToCalendar
                .onNextTrack {
                    TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_TO_CALENDAR)
                }
                .takeLatestFrom(appointment)
                .map {
                    val calIntent = it.appointment.toExportIntent(environment)
                    val chooserIntent = Intent.createChooser(
                        calIntent, StringInfo(R.string.external_add_to_title)
                    )
                    // The inner chooser is wrapped by calendarIntentCreator in a second chooser
                    // that reports the selection. The pair's first value is the request code used
                    // for startActivityForResult.
                    REQ_ADD_CALENDAR to viewModel.calendarIntentCreator(
                        REQ_ADD_CALENDAR,
                        chooserIntent
                    )
                }.bind(viewModel.startActivityForResult)

            // Cleared before adding, so binding again does not stack a second subscription on
            // calendar selections.
            with (appSelectionSubscription) {
                clear()
                // Each selection is tracked as a calendar-app tap, with extra data built from the
                // chosen component name.
                this += viewModel.calendarAppSelected.subscribe { name ->
                    trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.CALENDAR_APP),
                        extraDataMapping = PresenterBindCalendarAppTracking(name)
                    )
                }
            }

            subs += edit.subscribe {
                Bus.Navigation.send(
                    Bus.Navigation.Event.GoTo(
                        AppointmentEdit.Controller.create(appointmentId, false),
                        REQ_EDIT_APPOINTMENT
                    )
                )
            }

            // Linked-document taps are tracked and then handed to PresenterBindLinkedDocumentView.
            subs += viewModel.linkedDocument
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.EDIT_DOCUMENT))
                .subscribe { PresenterBindLinkedDocumentView(it) }

            // Taps are tracked only after filterPresent, so a tap is counted only when
            // PresenterBindClient finds a client in the current state.
            subs += viewModel.billedClient
                .takeLatestFrom(appointment)
                .map { PresenterBindClient(it) }
                .filterPresent()
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.CLIENT_DETAILS))
                .subscribe { PresenterBindClientProfile(it) }

            // As with the client link, tracking happens after filterPresent, so only taps that
            // resolve a billed document are counted.
            subs += viewModel.billedDocument
                .takeLatestFrom(appointment)
                .map { PresenterBindBilledDocument(it) }
                .filterPresent()
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.BILLED_INVOICE_LINK))
                .subscribe { PresenterBindDocumentActions(it) }

            // Opens the bill-to-invoice page for this appointment, with TimeType.APPOINTMENT, null
            // and the appointment id. No request code is given.
            subs += viewModel.bill
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.APPOINTMENT_BILL))
                .subscribe {
                    Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                            TimeBillToInvoice.Controller.create(
                                TimeType.APPOINTMENT,
                                null,
                                appointmentId
                            )
                        )
                    )
                }

            // setResult(true) runs before continueExiting, so the result is already set when the
            // page closes.
            subs += viewModel.pageExitEvents
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
                .doOnNext { setResult(true) }
                .bind(viewModel.continueExiting)

            // Delete taps carry the entities built from the latest appointment.
            // SimpleDeletePresenter handles the trigger, and each value it emits continues the
            // page exit.
            subs += deletePresenter.handleDeleteTrigger(
                viewModel.delete
                    .takeLatestFrom(appointment)
                    .map { PresenterBindDelete(it) },
                viewModel,
                this
            ).bind(viewModel.continueExiting)
            // Binds the linked-document view holders through the shared document list presenter.
            subs += documentListPresenter.bindViewHolders(viewModel)
        }
    }
}
