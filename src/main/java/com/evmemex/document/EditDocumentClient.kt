/*
 * Drives the page where the client details on an invoice, estimate, credit memo or purchase order
 * are edited: name, mobile, business phone, billing address, several email addresses and the
 * payment reminders toggle. The Controller builds a view model from data binding, and the
 * Presenter merges its event streams into one BehaviorSubject of ViewState, starting from the
 * stored document, settings and features. On page exit the Presenter checks the name and the
 * reminders-email rule, writes the edits back into the document, and for invoices with a linked
 * client may offer to copy the new email and phones onto the client. Only after that chain emits
 * is the page allowed to finish exiting.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.isInvoice
import com.evmemex.job.SaveClientJob
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.birbit.android.jobqueue.JobManager
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.FocusManipulatorViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageEditDocumentClientBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.filterSuccess
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.isForbidden
import com.evmemex.datastore.model.name
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.daoClass
import com.evmemex.datastore.model.ephemeralDaoClass
import com.evmemex.datastore.model.setPaymentRemindersToggle
import com.evmemex.di.LazyInjector
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.page.AddressField
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.bind
import com.evmemex.rx.filterSome
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.toOptional
import com.evmemex.rx.toPair
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.DataBoundFocusManipulatorViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.uipattern.filterByFeature
import com.evmemex.widget.EmailInput
import com.evmemex.widget.MultiTextInputView
import com.evmemex.widget.toggleChanged
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.view.focusChanges
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.rxkotlin.Singles
import io.reactivex.subjects.BehaviorSubject

object EditDocumentClient {

    /**
     * Immutable snapshot of the page; every edit produces a copy that is pushed into the
     * Presenter's subject, so the latest value always carries all fields typed so far.
     */
    data class ViewState(
            val billingName: String = "",
            val mobile: String = "",
            val emailInputs: List<EmailInput> = emptyList(),

            val billingAddress: String = "",
            val billingAddressChanged: Boolean = false,
            val phone: String = "",

            // To keep track of what is currently in case the formatting is applied
            val initialMobile: String = "",
            val initialPhone: String = "",

            // Payment Reminder states
            val paymentRemindersAvailable: Boolean = false,
            val paymentRemindersEnabled: Boolean = false,
            val paymentRemindersToggledOn: Boolean = false
    )

    /**
     * View-side contract: the Observables are user events, the two dialog methods emit true or
     * false for the user's choice, and render receives states to display.
     */
    interface ViewModel : ConfirmExitViewModel, ErrorViewModel,
        FocusManipulatorViewModel<PageEditDocumentClientBinding>, PageResultViewModel<AddressField.Values.Result>,
        com.evmemex.ViewModel, ValidationViewModel {
        val billingNameChanges: Observable<String>
        val billingNameFocused: Observable<Unit>

        val mobileChanges: Observable<String>
        val mobileFocused: Observable<Unit>

        val removeEmailClicks: Observable<EmailInput>
        val emailsChanges: Observable<EmailInput>
        val addMoreEmailClicks: Observable<Unit>
        val emailsFocused: Observable<EmailInput>
        fun requestFocusOnEmail()


        val billingAddressClicks: Observable<String>

        val phoneChanges: Observable<String>
        val phoneFocused: Observable<Unit>
        fun updateClientDialog(clientName: CharSequence): Observable<Boolean>
        fun noEmailErrorDialog(): Observable<Boolean>

        val paymentRemindersChanges: Observable<Boolean>

        val render: Consumer<ViewState>
    }

    /**
     * Exhaustive mapping, so each document type gets its own screen name for tracking; a new
     * DocumentType value will not compile until it is added here.
     */
    private fun DocumentType.screenName() = when(this) {
        DocumentType.INVOICE -> ScreenName.INVOICE_EDIT_CLIENT
        DocumentType.ESTIMATE -> ScreenName.ESTIMATE_EDIT_CLIENT
        DocumentType.CREDIT_MEMO -> ScreenName.CREDIT_MEMO_EDIT_CLIENT
        DocumentType.PURCHASE_ORDER -> ScreenName.PURCHASE_ORDER_EDIT_CLIENT
    }

    /**
     * Keeps page state across binds in viewStateSubject and reports screen tracking through the
     * delegated SimpleTrackingPresenter, which is given the loaded document as its trackable.
     */
    class Presenter(
            private val docId: String,
            internal val docType: DocumentType,
            usePersistent: Boolean
    ) : com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<Document> by SimpleTrackingPresenter<Document>(docType.screenName()) {

        /**
         * Turns a (state, first email) pair into zero or one pair: it either passes the pair on,
         * passes it with reminders switched off, or drops it so that the page does not exit.
         */
        private class ValidatePaymentReminders(
                private val presenter: Presenter,
                private val viewModel: ViewModel
        ) : Function<Pair<ViewState, String>, Observable<Pair<ViewState, String>>> {

            override fun apply(
                    p: Pair<ViewState, String>
            ): Observable<Pair<ViewState, String>> {
                // The string is the value of the first email input, untrimmed; isBlank below
                // treats whitespace-only as no email.
                val (originalViewState, originalEmail) = p
                return (
                        if (
                                presenter.docType != DocumentType.INVOICE
                                || !originalViewState.paymentRemindersToggledOn
                                || !originalViewState.paymentRemindersAvailable
                                || !originalViewState.paymentRemindersEnabled
                                || !originalEmail.isBlank()
                        ) {
                            // No email needed.
                            Observable.just(Pair(originalViewState, originalEmail))
                        } else {
                            // Reached only for an invoice with reminders toggled on, available and
                            // enabled, and a blank email; the user is asked whether they will add
                            // one.
                            viewModel.noEmailErrorDialog()
                                    .doOnSubscribe {
                                        // Tracking is set up on subscription, so the dialog is
                                        // logged as presented only when it is actually requested.
                                        presenter.dialogTrackingPresenter.provideTrackable(
                                                TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.REMINDERS_NEEDS_EMAIL)
                                        )
                                        presenter.dialogTrackingPresenter.trackAction(
                                                TrackingAction.Presented()
                                        )
                                    }
                                    .map { userWillAddEmail ->
                                        if (!userWillAddEmail) {
                                            // User doesn't want to supply email.
                                            // Continue with payment reminders switched off.
                                            presenter.dialogTrackingPresenter.trackAction(
                                                    TrackingAction.ButtonTapped(
                                                            InputIdentifier.Button.TURN_OFF_REMINDERS))
                                            // The switched-off state only travels downstream to
                                            // the save; it is not pushed into viewStateSubject, so
                                            // the page state still shows reminders on.
                                            Pair(originalViewState.copy(paymentRemindersToggledOn = false), originalEmail)
                                        } else {
                                            // User wants to supply email: focus the email field.
                                            presenter.dialogTrackingPresenter.trackAction(
                                                    TrackingAction.ButtonTapped(
                                                            InputIdentifier.Button.ENTER_EMAIL_ADDRESS))
                                            // The pair is returned unchanged here, so the filter
                                            // below drops it: exiting stops and the user stays on
                                            // the page with the email field focused.
                                            viewModel.requestFocusOnEmail()
                                            Pair(originalViewState, originalEmail)
                                        }
                                    }
                        }
                        )// Drop the pair while reminders are still on for an invoice without an email.
                        .filter { (viewState, email) ->
                            presenter.docType != DocumentType.INVOICE
                                    || !viewState.paymentRemindersToggledOn
                                    || !email.isBlank()
                        }
            }
        }

        /**
         * For invoices with a linked client, compares the loaded document and state with the edits
         * and emits Unit each time the exit may continue, optionally after updating the client.
         */
        private class CheckAndUpdateClient(
                private val presenter: Presenter,
                private val viewModel: ViewModel
        ) : Function<Triple<Document, String, ViewState>, Observable<Unit>> {

            override fun apply(
                    docViewStateEmailTriple: Triple<Document, String, ViewState>
            ): Observable<Unit> {
                // initialDoc is the document as loaded, before this page's save, so its billing
                // email is the value from before editing.
                val (initialDoc, currentEmail, initialViewState) = docViewStateEmailTriple
                return (
                        if (initialDoc.isInvoice) {
                            // With no linked client there is nothing to update and a single Unit
                            // lets the page exit.
                            initialDoc.content.billing.client?.let { initialClient ->

                                val emailChanged =
                                        initialDoc.content.billing.email != currentEmail
                                // Phone and mobile are compared with the values captured at load,
                                // so text reformatted by the phone watcher also counts as a
                                // change.
                                val phoneChanged =
                                        initialViewState.initialPhone != initialViewState.phone
                                val mobileChanged =
                                        initialViewState.initialMobile != initialViewState.mobile

                                val emailAddressChanges = Observable.just(emailChanged).share()
                                // Phone and mobile are one question for the dialog, so either one
                                // changing is enough.
                                val phoneChanges = Observable.just(phoneChanged || mobileChanged).share()
                                val checkData =
                                        Observable.merge(
                                                emailAddressChanges,
                                                phoneChanges
                                        )

                                // Ask whether the client should be updated when email or phone changed
                                val promptIsClient = checkData.filterTrue()
                                        .switchMap {
                                            // The dialog message shows the billing name from the
                                            // loaded document, or an empty name when it has none.
                                            val dialog = viewModel.updateClientDialog(
                                                    initialDoc.content.billing.name ?: ""
                                            ).doOnSubscribe {
                                                presenter.dialogTrackingPresenter.provideTrackable(
                                                        TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.UPDATE_CLIENT_DATA)
                                                )
                                                presenter.dialogTrackingPresenter.trackAction(
                                                        TrackingAction.Presented()
                                                )
                                            }
                                            with(presenter) {
                                                // Each answer is tracked as an update or
                                                // don't-update tap before it flows on.
                                                dialog.onNextTrack { updateClient ->
                                                    TrackingAction.ButtonTapped(
                                                            if (updateClient) InputIdentifier.Button.UPDATE_CLIENT
                                                            else InputIdentifier.Button.DONT_UPDATE_CLIENT
                                                    )
                                                }
                                            }
                                        }
                                        .share()

                                // if user said yes, write the new contact details to the client
                                val updateClient = promptIsClient
                                        .filterTrue()
                                        .switchMap {
                                            // Overwrites the client's email with the single
                                            // current email and copies both phone numbers, even if
                                            // only one of them changed.
                                            presenter.clientDao.mutate(initialClient._id) {
                                                content.emailAddress = currentEmail

                                                // phone
                                                content.phone = initialViewState.phone
                                                content.mobile = initialViewState.mobile
                                            }.async()
                                                    .onCompleteEmitUnit()
                                        }
                                        .doOnNext {
                                            // The background job is queued only after the local
                                            // mutation completed, so it runs on the client as just
                                            // written.
                                            presenter.jobManager.addJobInBackground(
                                                    SaveClientJob(initialClient._id)
                                            )
                                        }

                                // Only a false value passes, meaning the email is unchanged.
                                val onlyEmailChftNoPhoneChange = emailAddressChanges
                                        .filterNotTrue()
                                // Only a false value passes, meaning neither phone nor mobile
                                // changed.
                                val onlyPhoneChftNoEmailChange = phoneChanges
                                        .filterNotTrue()
                                // zip emits when neither the email nor the phone changed
                                Observable.merge(
                                        Observables.zip(
                                                onlyEmailChftNoPhoneChange,
                                                onlyPhoneChftNoEmailChange
                                        ) { _, _ -> Unit }!!,
                                        // user declined the update
                                        promptIsClient.filterNotTrue(),
                                        // client updated
                                        updateClient
                                ).map { Unit }
                            } ?: Observable.just(Unit) // client is null

                        } else {
                            // Estimates, credit memos and purchase orders have no client update
                            // step.
                            Observable.just(Unit) // not invoice doc
                        }
                        )
            }
        }


        /**
         * Request code sent with the address navigation; the page result is matched against the
         * same value below, so both must stay equal.
         */
        private val REQ_BILLING_ADDRESS = 2837

        private val featureDao: FeatureDao by LazyInjector.instance<FeatureDao>()

        private val canvasDao: CanvasDao by LazyInjector.instance<CanvasDao>()

        private val settingsDao: SettingsDao by LazyInjector.instance<SettingsDao>()

        /**
         * The persistent or ephemeral DAO class of the document type is chosen from the
         * constructor flag, and every read and write of the document uses it.
         */
        private val documentDao: GenericDocumentDao<Document, *> by LazyInjector.instanceFromType<GenericDocumentDao<Document, *>>(
                 if (usePersistent) docType.daoClass else docType.ephemeralDaoClass)

        internal val clientDao: ClientDao by LazyInjector.instance<ClientDao>()

        internal val jobManager: JobManager by LazyInjector.instance<JobManager>()

        /**
         * Lives as long as the Presenter, so edits survive a rebind; it holds no value until the
         * loaded snapshot arrives.
         */
        private val viewStateSubject = BehaviorSubject.create<ViewState>()

        /**
         * Separate tracker for dialogs, using the same screen name as the page.
         */
        internal val dialogTrackingPresenter =
            SimpleTrackingPresenter<TrackingObject.Dialog>(this.docType.screenName())

        /**
         * Wires all view events into viewStateSubject; the published streams are connected only at
         * the end, after all their subscribers are attached.
         */
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            val featureSingle = featureDao.allByFeatureNames(
                listOf(Feature.Name.SETTINGS, Feature.Name.PAYMENT_REMINDERS))
                .async().takeSingleResult()

            val settingsSingle = settingsDao.getSettings().async().takeSingleResult()

            // cache() makes the tracking, the initial snapshot and the exit chain share one
            // document read.
            val getDocumentSingle = documentDao.get(docId).async().takeSingleResult().cache()

            subs += getDocumentSingle.subscribe({ doc ->
                provideTrackable(doc)
            }, { /* do nothing */ })

            // On a rebind the subject already holds the user's edits, so the stored values are not
            // loaded again over them.
            if (!viewStateSubject.hasValue()) {
                // Gather document, Settings data, and Features
                subs += Singles.zip(featureSingle, settingsSingle, getDocumentSingle) { features, settings, doc ->
                    val snapshot = doc.content.billing
                    // Several addresses are stored in one comma-separated email field.
                    val emails = snapshot.email.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
                    ViewState(
                            billingName = snapshot.name ?: "",
                            mobile = snapshot.mobile ?: "",
                            billingAddress = snapshot.address ?: "",
                            emailInputs = if (emails.isNotEmpty()) emails.mapIndexed { index, email ->
                                EmailInput(index.toLong(), email)
                            } else listOf(EmailInput(0L, "")),
                            phone = snapshot.phone ?: "",
                            initialMobile = snapshot.mobile ?: "",
                            initialPhone = snapshot.phone ?: "",
                            paymentRemindersEnabled = features.any { it.name == Feature.Name.PAYMENT_REMINDERS },
                            paymentRemindersAvailable = !features.firstOrNull { it.name == Feature.Name.PAYMENT_REMINDERS }.isForbidden,
                            paymentRemindersToggledOn = settings.content.companySettings.paymentReminders.enabled
                    )
                }.subscribe({ viewState ->
                    viewStateSubject.onNext(viewState)
                }, { /* do nothing */ })
            }

            // withLatestFrom drops keystrokes made before the first snapshot is in the subject.
            val billingName = viewModel.billingNameChanges
                    .withLatestFrom(viewStateSubject) { newName, current ->
                        current.copy(billingName = newName)
                    }
            subs += billingName.subscribe {
                viewStateSubject.onNext(it)
            }

            val mobile = viewModel.mobileChanges
                    .withLatestFrom(viewStateSubject) { newMobile, current ->
                        current.copy(mobile = newMobile)
                    }
            subs += mobile.subscribe {
                viewStateSubject.onNext(it)
            }

            // Each click also asks the view to focus its first email input.
            val addMoreEmails = viewModel.addMoreEmailClicks
                .takeLatestFrom(viewStateSubject)
                .map { current ->
                    viewModel.requestFocusOnEmail()
                    // New ids are one above the highest existing id, so they never repeat: ids 0
                    // and 2 give 3, and an empty list gives 0.
                    current.copy(emailInputs = current.emailInputs + EmailInput((current.emailInputs.maxOfOrNull { it.identifier } ?: -1L) + 1, ""))
                }
                .doOnNext { viewStateSubject.onNext(it) }
                .publish()

            // Removing leaves at least one row; with a single row the state is emitted unchanged.
            val removeEmail = viewModel.removeEmailClicks
                .withLatestFrom(viewStateSubject, toPair())
                .map { (emailToRemove, current) ->
                        current.copy(emailInputs = current.emailInputs.let { inputs ->
                            if (inputs.count() > 1) (inputs - emailToRemove) else inputs
                        })
                    }
                .doOnNext { viewStateSubject.onNext(it) }
                .publish()


            // Rows are matched by identifier, not by position, so edits land in the right row
            // after other rows were removed.
            val emailChanged = viewModel.emailsChanges
                .withLatestFrom(viewStateSubject, toPair())
                .map { (changedEmail, current) ->
                    current.copy(emailInputs = current.emailInputs.map { input ->
                        if (input.identifier == changedEmail.identifier) changedEmail else input
                    })
                }
                .subscribe {
                    viewStateSubject.onNext(it)
                }
            subs += emailChanged

            // Published so that navigation and click tracking share one click subscription.
            val showAddress = viewModel.billingAddressClicks
                .publish()

            subs += showAddress.subscribeBy(onNext = {
                Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                                AddressField.Controller.create(AddressField.Values.Request(
                                        StringInfo(R.string.client_field_billing_address), it, null)),
                                REQ_BILLING_ADDRESS
                        ))
            })

            // Only successful results for this page's request code with a present value change the
            // state.
            val addressChanged = viewModel.pageResults
                .filterSuccess<AddressField.Values.Result>(REQ_BILLING_ADDRESS)
                .filterSome()
                .withLatestFrom(viewStateSubject) { addressResult, current ->
                    current.copy(billingAddress = addressResult.value,
                            billingAddressChanged = true)
                }
                .doOnNext {
                    viewStateSubject.onNext(it)
                }

            val phone = viewModel.phoneChanges
                    .withLatestFrom(viewStateSubject) { newPhone, current ->
                        current.copy(phone = newPhone)
                    }

            subs += phone.subscribe {
                viewStateSubject.onNext(it)
            }

            // Each toggle is tracked as a tap and then passes the feature check before it reaches
            // the state.
            val onPaymentReminderChange = viewModel.paymentRemindersChanges
                .onNextTrack(trackingActionGenerator = {
                    TrackingAction.ButtonTapped(InputIdentifier.Button.PAYMENT_REMINDERS)
                })
                .filterByFeature(
                    Feature.Name.PAYMENT_REMINDERS, featureDao, canvasDao)
                .switchMap { isSelected ->
                    settingsDao.getSettings().async()
                        .takeResults()
                        .map { isSelected to it }
                }
                .withLatestFrom(viewStateSubject) { pair, current ->
                    val isSelected = pair.first
                    // The stored settings are read for every toggle, so the check sees the current
                    // company value.
                    val localSettings = pair.second
                    // Switching on while the company setting is off writes it on in the
                    // background; switching off is only kept in the page state.
                    if (isSelected && !localSettings.content.companySettings.paymentReminders.enabled) {
                        settingsDao.setPaymentRemindersToggle(true, featureDao).asyncSubscribe()
                    }
                    current.copy(paymentRemindersToggledOn = isSelected)
                }

            subs += onPaymentReminderChange.subscribe {
                    viewStateSubject.onNext(it)
                }

            // Detect back click and check if there is a payment reminder warning to be shown
            val onBackPress =
                viewModel.pageExitEvents.onNextTrack(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
                .filter { viewModel.validateInputs() }
                .takeLatestFrom(viewStateSubject)
                .map { state ->
                    state.billingName.trim().takeIf { it.isNotEmpty() }?.let { state to it }.toOptional()
                }
                .filterSome()
                .switchMap { (state, name) -> ValidatePaymentReminders(this, viewModel).apply(state to (state.emailInputs.firstOrNull()?.value ?: "")).map { it.first to name } }
                .withLatestFrom(getDocumentSingle.toObservable()) { (state, billingName), doc ->
                    Triple(state, billingName, doc)
                }

            // Writes the edits into the document, then emits (loaded document, name, state) once
            // the write completed.
            val billingNameToUpdate = onBackPress.switchMap { (state, billingName, doc) ->
                (documentDao as GenericDocumentDao<Document, MutableDocument>).mutate(docId) {
                    content.billing.apply {
                        name = billingName
                        // A new address replaces the text and clears addressData; otherwise both
                        // stored fields are left as they are.
                        if (state.billingAddressChanged) {
                            address = state.billingAddress
                            addressData = null
                        }
                        email = state.emailInputs.map { it.value.trim() }.filter { it.isNotEmpty() }.joinToString(",")
                        this.mobile = state.mobile
                        this.phone = state.phone
                    }
                }.async()
                        .onCompleteEmit(Triple(doc, billingName, state))
            }

            // OK writes the new contact details to the client too, Cancel leaves the client as it
            // is; either way the page continues exiting. The document's mutation has finished by then.
            subs += billingNameToUpdate.switchMap { (doc, _, state) -> CheckAndUpdateClient(this, viewModel).apply(Triple(doc, state.emailInputs.firstOrNull()?.value ?: "", state)) }.bind(viewModel.continueExiting)

            // Only the initial snapshot and add, remove and address changes are rendered; typed
            // text updates the subject without being pushed back into the fields.
            val viewState = Observable.merge(viewStateSubject.take(1), addMoreEmails,removeEmail, addressChanged)

            subs += viewState.bind(viewModel.render)

            // Focus and click events are turned into button tap tracking with one identifier each.
            subs += Observable.mergeArray(viewModel.billingNameFocused.map { InputIdentifier.Button.CLIENT_NAME },
                    viewModel.mobileFocused.map { InputIdentifier.Button.CLIENT_MOBILE },
                    showAddress.map { InputIdentifier.Button.CLIENT_ADDRESS },
                    viewModel.phoneFocused.map { InputIdentifier.Button.CLIENT_BUSINESS_PHONE },
                    viewModel.emailsFocused.map { InputIdentifier.Button.CLIENT_EMAIL },
                    addMoreEmails.map { InputIdentifier.Button.ADD_EMAIL },
                    removeEmail.map { InputIdentifier.Button.REMOVE_EMAIL }
            ).subscribeBy(
                    onNext = { this.trackAction(TrackingAction.ButtonTapped(it)) }
            )

            // Connected last, so the render, tracking and state subscribers above all see the
            // first emission.
            subs += showAddress.connect()
            subs += addMoreEmails.connect()
            subs += removeEmail.connect()

            subs += viewModel.connectResults()
        }

        // Asks for confirmation when payment reminders are on but no valid email was entered
        private fun Observable<Pair<ViewState, String>>.validatePaymentReminders(
                viewModel: ViewModel): Observable<Pair<ViewState, String>> {
            return this
                .switchMap { pair ->
                    val state = pair.first
                    if (state.paymentRemindersToggledOn &&
                            state.emailInputs.none { it.value.isNotBlank() }) {
                        viewModel.noEmailErrorDialog()
                            .switchMap { proceed ->
                                if (proceed) {
                                    Observable.just(pair)
                                } else {
                                    viewModel.requestFocusOnEmail()
                                    Observable.empty<Pair<ViewState, String>>()
                                }
                            }
                    } else {
                        Observable.just(pair)
                    }
                }
        }

        private fun Observable<Triple<Document, String, ViewState>>.checkAndUpdateClient(
                viewModel: ViewModel): Observable<Unit> {
            return this
                .switchMap { (_, billingName, _) ->
                    viewModel.updateClientDialog(billingName)
                        .map { Unit }
                }
        }
    }

    /**
     * Hosts the page: builds the Presenter from its arguments and a view model from the data
     * binding.
     */
    class Controller(bundle: Bundle) :
            BaseDataBindingController<ViewModel, PageEditDocumentClientBinding>(bundle) {
        companion object {
            /**
             * These keys are read again when the presenter field is built, so both places must use
             * the same names.
             */
            fun create(docId: String, docType: DocumentType, usePersistent: Boolean) =
                    EditDocumentClient.Controller(Bundle().apply {
                        putString("docId", docId)
                        putSerializable("docType", docType)
                        putBoolean("usePersistentDao", usePersistent)
                    })
        }

        /**
         * Theme and layout resources the base controller uses to build the view.
         */
        override val themeId = R.style.Theme_Rebar
        override val layoutId = R.layout.page_edit_document_client

        /**
         * getString is asserted non-null; the arguments are expected to come from create.
         */
        override val presenter = Presenter(
                args.getString("docId")!!,
                args.getSerializable("docType") as DocumentType,
                args.getBoolean("usePersistentDao"))

        override val toolbarTitle: String by bindString(R.string.document_label_bill_to)

        /**
         * The interfaces other than the page's own are delegated to shared simple implementations;
         * only the page-specific members are written here.
         */
        override fun viewModel(): ViewModel = object : ViewModel,
                ConfirmExitViewModel by SimpleConfirmExitViewModel(),
                ErrorViewModel by SimpleErrorViewModel.INSTANCE,
                PageResultViewModel<AddressField.Values.Result> by SimplePageResultViewModel(),
                ValidationViewModel by SimpleValidationViewModel(dataBinding),
                FocusManipulatorViewModel<PageEditDocumentClientBinding> by DataBoundFocusManipulatorViewModel(this, dataBinding) {
            // The primary email's button adds another email, the other buttons remove their own
            @Suppress("UNCHECKED_CAST")
            private val emails = dataBinding.emails as MultiTextInputView<EmailInput>
            // Shared so that add and remove listen to one subscription of the email button clicks.
            private val emailButtonClicks = emails.onButtonClicks().share()

            // skipInitialValue keeps the current text from being reported as a user change on
            // subscription.
            override val billingNameChanges: Observable<String>
                get() = dataBinding.billingName.editText.textChanges().skipInitialValue().map { it.toString() }
            override val billingNameFocused: Observable<Unit>
                get() = dataBinding.billingName.editText.focusChanges().filter { it }.map { Unit }

            override val mobileChanges: Observable<String>
                get() = dataBinding.mobile.editText.textChanges().skipInitialValue().map { it.toString() }
            override val mobileFocused: Observable<Unit>
                get() = dataBinding.mobile.editText.focusChanges().filter { it }.map { Unit }

            override val removeEmailClicks: Observable<EmailInput>
                get() = emailButtonClicks.filter { !it.isPrimaryEmail }
            override val emailsChanges: Observable<EmailInput>
                get() = emails.onInputUpdated()
            override val addMoreEmailClicks: Observable<Unit>
                get() = emailButtonClicks.filter { it.isPrimaryEmail }.map { Unit }
            override val emailsFocused: Observable<EmailInput>
                get() = emails.onInputFocused()

            override fun requestFocusOnEmail() {
                emails.requestFirstInputFocus()
            }

            // Each click emits the address currently shown, which is passed to the address page as
            // its starting value.
            override val billingAddressClicks: Observable<String>
                get() = dataBinding.billingAddress.fakeSpinner.clicks().map { dataBinding.billingAddress.text?.toString() ?: "" }

            override val phoneChanges: Observable<String>
                get() = dataBinding.phone.editText.textChanges().skipInitialValue().map { it.toString() }
            override val phoneFocused: Observable<Unit>
                get() = dataBinding.phone.editText.focusChanges().filter { it }.map { Unit }

            // The dialog is shown from the activity, so the controller must be attached when this
            // is subscribed.
            override fun updateClientDialog(clientName: CharSequence): Observable<Boolean> =
                    activity!!.showConfirmationDialog(
                            title = StringInfo(R.string.document_payment_reminders_update_client_dialog_title),
                            message = StringInfo(R.string.document_payment_reminders_update_client_dialog_message, clientName),
                            positiveButton = StringInfo(R.string.document_payment_reminders_update_client_dialog_positive),
                            negativeButton = StringInfo(R.string.document_payment_reminders_update_client_dialog_negative))

            override fun noEmailErrorDialog(): Observable<Boolean> =
                    confirmDialog(dataBinding.root.context.getString(R.string.payment_reminders_no_email))

            override val paymentRemindersChanges: Observable<Boolean>
                get() = dataBinding.paymentReminders.toggle.toggleChanged()

            // The whole state goes to the binding, and the email rows are rebuilt from its list.
            override val render = Consumer.create<ViewState> { state ->
                dataBinding.viewState = state
                // The email rows follow the state's email inputs.
                emails.updateData(this@Controller, state.emailInputs)
            }

            // Emits one Boolean, true for OK and false for Cancel, and then completes; disposing
            // the subscription dismisses the dialog.
            private fun confirmDialog(message: CharSequence): Observable<Boolean> =
                    Observable.create { emitter ->
                        val dialog = AlertDialog.Builder(activity!!)
                                .setMessage(message)
                                .setPositiveButton(android.R.string.ok) { _, _ ->
                                    emitter.onNext(true)
                                    emitter.onComplete()
                                }
                                .setNegativeButton(android.R.string.cancel) { _, _ ->
                                    emitter.onNext(false)
                                    emitter.onComplete()
                                }
                                .show()
                        emitter.setCancellable { dialog.dismiss() }
                    }
        }

        /**
         * The formatting watchers rewrite mobile and phone text while typing, and the rewritten
         * text reaches the state through the text change streams.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            dataBinding.mobile.editText.addTextChangedListener(
                    PhoneNumberFormattingTextWatcher())

            dataBinding.phone.editText.addTextChangedListener(
                    PhoneNumberFormattingTextWatcher())
        }

        /**
         * Adds the back arrow to the toolbar.
         */
        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }
    }
}
