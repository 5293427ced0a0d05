/*
 * Drives the add and edit client screen: the Controller turns Bundle arguments into a Presenter,
 * and the Presenter's bind wires the view model's streams to mutations on an ephemeral client
 * keyed by clientId. Every field edit is written to that ephemeral client at once, while a single
 * combineLatest builds the ViewState from the client, the feature-blocked flag, settings, the
 * optional document, the email list and feature toggles. Saving runs through validation, a
 * duplicate check against the persistent dao, the blocked check and a payment-reminder check
 * before saveOrDiscard saves or discards the ephemeral copy. The published streams only emit once
 * they are connected, and the connects sit at the end of bind, after every subscriber is attached.
 * The email streams share the mutable userEmails list.
 */
package com.evmemex.client

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.birbit.android.jobqueue.JobManager
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.FocusManipulatorViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.StringInfo
import com.evmemex.address.AddressFieldData
import com.evmemex.app.databinding.PageEditClientBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.SimpleStatefulPresenter
import com.evmemex.controller.StatefulPresenter
import com.evmemex.controller.filterSuccess
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.bindDaoMutation
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.EphemeralClientDao
import com.evmemex.datastore.model.EphemeralDocumentDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.isForbidden
import com.evmemex.datastore.model.isInvoice
import com.evmemex.datastore.model.name
import com.evmemex.datastore.model.setPaymentRemindersToggle
import com.evmemex.di.DI
import com.evmemex.di.providerDelegate
import com.evmemex.growth.BlockupPage
import com.evmemex.growth.QuotaPage
import com.evmemex.invoice2goplus.R
import com.evmemex.page.AddressField
import com.evmemex.page.enableToolbarBack
import com.evmemex.page.enableToolbarClose
import com.evmemex.rx.Bus
import com.evmemex.rx.Optional
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterPresent
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.toOptional
import com.evmemex.rx.toPair
import com.evmemex.saveOrDiscard
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleFeatureBlockedPresenter
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.uipattern.confirmExitIfDirty
import com.evmemex.widget.EmailInput

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observables.ConnectableObservable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

import java.io.Serializable

/**
 * Groups the screen's state type, view contract, presenter and controller.
 */
object EditClient {

    /**
     * One full render snapshot; a new one is built each time any combined source in bind emits,
     * and the three payment-reminder flags are derived there rather than stored.
     */
    data class ViewState(val client: Client,
                         val isNewClient: Boolean,
                         val hideWebsiteAndNote: Boolean,
                         val blocked: Boolean,
                         val showShipping: Boolean,
                         val emailInputs: List<EmailInput>,
                         val paymentRemindersAvailable: Boolean,
                         val paymentRemindersEnabled: Boolean,
                         val paymentRemindersToggledOn: Boolean)

    /**
     * Contract between the page and the Presenter: the Observables are user inputs the Presenter
     * subscribes to, and the Consumers are outputs it binds to.
     */
    interface ViewModel : ErrorViewModel, ConfirmExitViewModel, PageResultViewModel<Any>, ValidationViewModel, FocusManipulatorViewModel<PageEditClientBinding> {
        val clientNameTapped : Observable<Unit>
        val clientName : Observable<String>

        val clientShippingToggle: Observable<Boolean>

        val clientBillingAddress : Observable<String>
        val clientShippingAddress : Observable<String>

        val clientContactTapped: Observable<Unit>
        val clientContact : Observable<String>

        val clientPhoneTapped: Observable<Unit>
        val clientPhone : Observable<String>

        val clientMobileTapped: Observable<Unit>
        val clientMobile : Observable<String>

        val clientTaxNumTapped: Observable<Unit>
        val clientTaxNum : Observable<String>

        val clientWebsiteTapped: Observable<Unit>
        val clientWebsite : Observable<String>

        val clientPaymentTerms : Observable<Unit>

        val clientNotesTapped: Observable<Unit>
        val clientNotes : Observable<String>

        val emailsChanges: Observable<EmailInput>
        val emailsFocused: Observable<EmailInput>
        val addMoreEmailClicks: Observable<Unit>
        val removeEmailClicks: Observable<EmailInput>

        fun noEmailErrorDialog() : Observable<Boolean>

        fun requestFocusOnEmail()

        val moreDetailsClicks: Observable<Boolean>

        val renderClient : Consumer<ViewState>

        val showMoreDetails : Consumer<Boolean>

        val saveClient : Observable<Unit>

        fun showClientDuplicationDialog(): Observable<Unit>

        val paymentRemindersChanges: Observable<Boolean>

        val importFromAddressBook : Observable<Unit>
    }

    /**
     * cId picks between editing an existing client and creating a new one, billingName optionally
     * prefills a new client, and optionalDocumentId ties the screen to a document for
     * payment-reminder handling; the delegated StatefulPresenter keeps whether the more-details
     * section is expanded.
     */
    class Presenter(
        page: BlockupPage,
        cId: String?,
        billingName: String?,
        val optionalDocumentId: String?,
        val hideWebsiteAndNote: Boolean,
        private val expandWebsiteAndNote: Boolean
    ) : com.evmemex.Presenter<ViewModel>,
        PresenterResult<Any> by ResultHandler<Any>(),
        StatefulPresenter<Boolean> by SimpleStatefulPresenter<Boolean>(),
        TrackingPresenter<Client> by SimpleTrackingPresenter<Client>(ScreenName.EDIT_CLIENT) {

        /**
         * Works out from the page whether the client feature is blocked; its answer both shapes
         * the render and stops saving.
         */
        private val featureBlockedPresenter = SimpleFeatureBlockedPresenter(page)

        /**
         * Every field edit goes to this ephemeral dao; the persistent ClientDao below is only used
         * here for the duplicate check.
         */
        internal val clientDao : EphemeralClientDao by DI.providerDelegate()
        private val settingsDao : SettingsDao by DI.providerDelegate()

        private val persistentClientDao : ClientDao by DI.providerDelegate()

        internal val jobManager : JobManager by DI.providerDelegate()
        internal val documentDao : EphemeralDocumentDao by DI.providerDelegate()
        private val featureDao : FeatureDao by DI.providerDelegate()

        internal val dialogTrackingPresenter = SimpleTrackingPresenter<TrackingObject.Dialog>(ScreenName.EDIT_CLIENT)

        /**
         * True only when no id was passed, so the Presenter created the client itself.
         */
        internal val isNewClient = cId == null

        /**
         * Emits exactly once, empty when no billing name was given; initialClient uses it to
         * prefill the name before the client is first read.
         */
        private val initBillingName: Observable<Optional<String>> = Observable.just(billingName.toOptional())

        /**
         * Shared by rebuildClientEmails, which replaces it, and observeEmailChanges, which edits
         * entries in place; entries are matched by identifier, not by position.
         */
        internal var userEmails: List<EmailInput> = emptyList()

        // Without an id a new client is created for this page
        internal val clientId: String = cId ?: clientDao.create().let { call ->
            call.asyncSubscribe()
            // createdId is read right after asyncSubscribe starts the create call, and that id
            // becomes the clientId every later stream uses.
            call.createdId
        }

        /**
         * Delegates to the feature-blocked presenter; bind publishes it so the render and the save
         * path share one check.
         */
        fun isFeatureBlocked(): Single<Boolean> = featureBlockedPresenter.isFeatureBlocked

        /**
         * Builds every stream first, subscribes them into subs, and connects the published ones
         * last; moving the connects earlier would let early values pass before their subscribers
         * exist.
         */
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

            // Published, so the render and the save path share one blocked check; connected at the
            // end of bind.
            val isFeatureBlocked = isFeatureBlocked().toObservable().publish()

            // With a document, each emission of the SETTINGS feature triggers a fresh read of the
            // document (switchMap drops the older read) and pairs it with the settings
            // write-access flag; without a document it emits (null, false) once, so combineLatest
            // still gets a value.
            val observableDocumentAndSettingsWritable : ConnectableObservable<Pair<Document?, Boolean>> = if (optionalDocumentId != null)
                featureDao
                    .getByFeatureName(Feature.Name.SETTINGS)
                    .async()
                    .takeResults()
                    .switchMap { settings ->
                        documentDao
                            .get(optionalDocumentId)
                            .async()
                            .map<Pair<Document?, Boolean>> { result ->
                                result.result to settings.hasWriteAccess
                            }
                    }.publish()
            else
                Observable.just<Pair<Document?, Boolean>>(null to false).publish()

            // Both features are loaded together; the render picks out PAYMENT_REMINDERS by name to
            // decide whether reminders are forbidden.
            val observableSettingsAndPaymentReminders = featureDao
                .allByFeatureNames(listOf(Feature.Name.SETTINGS, Feature.Name.PAYMENT_REMINDERS))
                .async().takeResults()

            // With a billing name, the name mutation is applied first and Unit is emitted only on
            // completion; with none, Unit is emitted straight away, so clientData never reads the
            // client before the prefill lands.
            val initialClient = initBillingName.switchMap { optional ->
                optional.toNullable()?.let { name ->
                    clientDao.mutate(
                        clientId
                    ) { BindBillingNameMutation(this, name) }.async().onCompleteEmitUnit()
                } ?: Observable.just(Unit)

            }

            // Reads the client after the prefill, hands each result to tracking, and is published
            // so the render, payment terms, exit confirmation and the duplicate check share one
            // read.
            val clientData = initialClient.switchMap {
                clientDao
                    .get(clientId)
                    .async()

            }.takeResults().doOnNext { client ->
                provideTrackable(client)

            }.publish()

            // Request code 1: contact picked from the address book
            val observableImportedClient = viewModel.pageResults.filterSuccess<Any>(1)
                .observeOn(Schedulers.computation())
                .map { result ->
                    ImportAddressBook(result)
                }

            // Contacts that ImportAddressBook could not turn into a value are dropped by
            // filterPresent; others are merged into the client with updateWithContact and the
            // updated client is read back, so the render and the email list pick up imported data.
            val observableImportContact = observableImportedClient
                .filterPresent()
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap { contact ->
                    clientDao
                        .updateWithContact(clientId, contact)
                        .async()
                        .onCompleteEmitUnit()

                }.switchMap {
                    clientDao
                        .get(clientId)
                        .async()
                }.takeResults().publish()


            // Only runs when a document id is set. For example, toggling on while company
            // reminders are disabled first turns the company-level toggle on, then writes
            // remindersDisabled = false on the document; toggling off writes remindersDisabled =
            // true and leaves company settings untouched.
            subs += viewModel
                .paymentRemindersChanges
                .filter { optionalDocumentId.isNullOrEmpty().not() }
                .onNextTrack(
                    trackingActionGenerator = {
                        TrackingAction.ButtonTapped(InputIdentifier.Button.PAYMENT_REMINDER_TOGGLE_FOR_EMAIL)
                    }
                )
                .switchMap { isToggledOn ->
                    settingsDao.getSettings()
                        .async()
                        .takeResults()
                        .map { isToggledOn to it }

                }.switchMap { (isToggledOn, settings) ->
                    if (isToggledOn && settings.content.companySettings.paymentReminders.enabled.not()) {
                        // onCompleteEmit holds the toggled value until the settings write
                        // finishes, so the document mutation follows the company change.
                        settingsDao.setPaymentRemindersToggle(toggle = true, featureDao = featureDao).async().onCompleteEmit(isToggledOn)
                    } else Observable.just(isToggledOn)
                }.subscribe { isPaymentRemindersEnabledForDocument ->
                    documentDao.mutate(requireNotNull(optionalDocumentId)) { content.settings.remindersDisabled = !isPaymentRemindersEnabledForDocument }.asyncSubscribe()
                }

            // Opens the address page with request code 3; its result is written back as the
            // billing address further down.
            subs += viewModel.clientBillingAddress
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.BILLING_ADDRESS_FIELD))
                .subscribe { address ->
                    Bus.Navigation.send(Bus.Navigation.Event.GoTo(AddressField.Controller.create(AddressFieldData.Values.Request(
                        StringInfo(R.string.client_field_billing_address), address, ScreenName.CLIENT_EDIT)), 3))
                }

            // Same as billing, but with request code 4, which maps back to the shipping address
            // mutation.
            subs += viewModel.clientShippingAddress
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.SHIPPING_ADDRESS_FIELD))
                .subscribe { address ->
                    Bus.Navigation.send(Bus.Navigation.Event.GoTo(AddressField.Controller.create(AddressFieldData.Values.Request(
                        StringInfo(R.string.client_field_shipping_address), address, ScreenName.CLIENT_EDIT)), 4))
                }

            // Each emitted name is written straight to the ephemeral client; nothing is saved
            // until the save flow runs.
            subs += viewModel.clientName.bindDaoMutation(clientDao, clientId, BindBillingNameMutation)

            subs += viewModel.clientNameTapped.subscribe {
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BILLING_NAME_FIELD))
            }

            val rebuildClientEmails = Observable.merge(
                clientData.take(1),
                observableImportContact.take(1)
            ).map { client ->
                userEmails = client.content.emailAddress.orEmpty().split(",").mapIndexed { index, value ->
                    EmailInput(identifier = index.toLong(), value = value.trim())
                }
                // The list is stored before it is emitted, so later edits and add or remove clicks
                // work on this rebuilt list.
                userEmails
            }

            // Published so the render merge and the mutation merge share a single EmailAddition
            // mapping per click; connected at the end of bind.
            val updateEmailList = viewModel.addMoreEmailClicks
                .map(EmailAddition(viewModel, this)).onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_ADDITIONAL_EMAIL)).publish()

            // Published for the same reason as additions, so each removal is mapped and tracked
            // once.
            val removeEmailFromList = viewModel.removeEmailClicks
                .map(EmailRemoval(viewModel, this)).onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE_EMAIL)).publish()

            // Changes the value of the input with a matching identifier in place and re-emits the
            // whole list; a change with an unknown identifier edits nothing but still emits.
            val observeEmailChanges = viewModel.emailsChanges.map { emailInput ->
                userEmails.firstOrNull {
                    it.identifier == emailInput.identifier
                }?.value = emailInput.value

                userEmails
            }.publish()

            // Feeds the render only; per-keystroke edits are left out, so typing an email is saved
            // without producing a new ViewState.
            val observeEmails = Observable.merge(
                rebuildClientEmails,
                updateEmailList,
                removeEmailFromList
            )

            // Every list change caused by the user is written as email addresses; the rebuild from
            // loaded data is left out, so loading never writes back.
            val combineNewEmails = Observable.merge(
                updateEmailList,
                removeEmailFromList,
                observeEmailChanges
            )

            subs += combineNewEmails.bindDaoMutation(clientDao, clientId, BindEmailAddresses)

            // Tracks the primary email field apart from the additional ones.
            subs += viewModel.emailsFocused.subscribe { emailInput ->
                val button = if (emailInput.isPrimaryEmail)
                    InputIdentifier.Button.EMAIL_FIELD
                else
                    InputIdentifier.Button.ADDITIONAL_EMAIL_FIELD
                trackAction(TrackingAction.ButtonTapped(button))
            }

            // Result of the billing address page started with request code 3; empty results are
            // dropped.
            subs += viewModel.pageResults.filterSuccess<AddressFieldData.Values.Result>(3).filterPresent()
                .bindDaoMutation(clientDao, clientId, BindBillingAddress)

            // Result of the shipping address page started with request code 4.
            subs += viewModel.pageResults.filterSuccess<AddressFieldData.Values.Result>(4).filterPresent()
                .bindDaoMutation(clientDao, clientId, BindShippingAddress)

            // The tracked button depends on the new value: true logs showing the shipping field,
            // false logs hiding it, and both values are then written to the client.
            subs += viewModel.clientShippingToggle
                .onNextTrack(
                    trackingActionGenerator = {
                        TrackingAction.ButtonTapped(
                            (if (it) InputIdentifier.Button.SHOW_SHIPPING_ADDRESS_FIELD else InputIdentifier.Button.HIDE_SHIPPING_ADDRESS_FIELD)
                        )
                    }
                ).bindDaoMutation(clientDao, clientId, BindUseBillingForShipping)

            // Contact name edits go to the ephemeral client; the tap stream below only tracks.
            subs += viewModel.clientContact.bindDaoMutation(clientDao, clientId, BindContactName)

            subs += viewModel.clientContactTapped.subscribe {
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CONTACT_NAME_FIELD))
            }

            // Phone edits, already shaped by the formatting watcher the Controller adds, are
            // written as typed.
            subs += viewModel.clientPhone.bindDaoMutation(clientDao, clientId, BindPhone)

            subs += viewModel.clientPhoneTapped.subscribe {
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.PHONE_FIELD))
            }

            subs += viewModel.clientMobile.bindDaoMutation(clientDao, clientId, BindMobile)

            subs += viewModel.clientMobileTapped.subscribe {
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.MOBILE_PHONE_FIELD))
            }

            subs += viewModel.clientTaxNum.bindDaoMutation(clientDao, clientId, BindTaxNumber)

            subs += viewModel.clientTaxNumTapped.subscribe {
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.TAX_NUMBER_FIELD))
            }

            subs += viewModel.clientWebsite.bindDaoMutation(clientDao, clientId, BindWebsite)

            subs += viewModel.clientWebsiteTapped.subscribe {
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.WEBSITE))
            }

            subs += viewModel.clientNotes.bindDaoMutation(clientDao, clientId, BindNotes)

            subs += viewModel.clientNotesTapped.subscribe {
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.NOTES))
            }

            // Pairs each tap with the latest client read and opens the terms picker for it; its
            // Int result comes back under request code 2.
            subs += viewModel.clientPaymentTerms
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.PAYMENT_TERMS))
                .takeLatestFrom(clientData)
                .subscribe { OpenPaymentTermsPicker(it) }

            // On each bind it starts with the saved state if there is one, else with
            // expandWebsiteAndNote, so a restored screen keeps its expanded section; every value
            // is saved through updateState before it is shown.
            subs += viewModel.moreDetailsClicks
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.MORE))
                .startWith(stateSubject.value ?: expandWebsiteAndNote).doOnNext { shouldShow -> updateState(shouldShow) }
                .bind(viewModel.showMoreDetails)

            // Payment terms chosen in the picker opened above; empty results are dropped.
            subs += viewModel.pageResults.filterSuccess<Int>(2).filterPresent()
                .bindDaoMutation(clientDao, clientId, BindTerms)

            // Here the tap is only tracked; the picked contact comes back as the request code 1
            // page result handled above.
            subs += viewModel.importFromAddressBook
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_FROM_CONTACTS))
                .subscribe()

            // Renders only after every source has emitted at least once; distinct drops a repeated
            // client. With no document, paymentRemindersAvailable and paymentRemindersToggledOn
            // are both false, because document is null. paymentRemindersEnabled is true when
            // company reminders are on or settings are writable.
            subs += Observables.combineLatest(
                Observable.merge(clientData.take(1), observableImportContact.take(1)).distinct(),
                isFeatureBlocked,
                settingsDao.getSettings().async().takeResults(),
                observableDocumentAndSettingsWritable,
                observeEmails,
                observableSettingsAndPaymentReminders
            ) { client: Client, isBlocked: Boolean, settings: Settings, (document, isWritable): Pair<Document?, Boolean>, emailInputs: List<EmailInput>, paymentRemindersFeatures: List<Feature> ->
                ViewState(
                    client = client,
                    blocked = isBlocked,
                    isNewClient = isNewClient,
                    hideWebsiteAndNote = hideWebsiteAndNote,
                    showShipping = settings.content.documentPresetSettings.showShipping,
                    emailInputs = emailInputs,
                    paymentRemindersAvailable = (document?.isInvoice == true && !paymentRemindersFeatures.firstOrNull { it.name == Feature.Name.PAYMENT_REMINDERS }.isForbidden),
                    paymentRemindersEnabled = settings.content.companySettings.paymentReminders.enabled || isWritable,
                    paymentRemindersToggledOn = document?.content?.settings?.remindersDisabled == false && settings.content.companySettings.paymentReminders.enabled
                )
            }.bind(viewModel.renderClient)

            // Back presses ask for confirmation when the client has unsaved changes
            val observableConfirmExit = viewModel.pageExitEvents
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
                .takeLatestFrom(clientData)
                .confirmExitIfDirty(
                    viewModel,
                    StringInfo(R.string.confirm_save_discard_message),
                    StringInfo(R.string.confirm_save_discard_positive),
                    StringInfo(R.string.confirm_save_discard_negative)
                ).share()

            // A positive answer to the exit prompt only saves when validation passes; a failed
            // validation stops the exit here.
            val observableSaveExit = observableConfirmExit
                .filterTrue()
                .map { viewModel.validateInputs(reloadRules = true) }
                .filterTrue()
                .map { Unit }

            // Validation runs before tracking, so taps on an invalid form are never tracked as
            // saves.
            val clientSaveAction = viewModel.saveClient
                .filter { viewModel.validateInputs(reloadRules = true) }
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.SAVE))

            // Without a document saving is always allowed; with one, defer re-reads the document
            // and the client on each save attempt, zips them into a pair and lets
            // EnsurePaymentRemindersValidity decide.
            val ensurePaymentRemindersValidity: Observable<Boolean> = if (optionalDocumentId == null) {
                Observable.just(true)
            } else {
                Observable.defer {
                    Single.zip(
                        documentDao.get(optionalDocumentId).async().takeSingleResult(),
                        clientDao.get(clientId).async().takeSingleResult(),
                        toPair()
                    ).toObservable()
                        .switchMap(EnsurePaymentRemindersValidity(viewModel, this))
                }
            }

            // Both save triggers check the latest client against the persistent store; a duplicate
            // only goes on after the duplication dialog emits, and a unique client goes on at
            // once.
            val checkDuplication = Observable.merge(clientSaveAction, observableSaveExit)
                .takeLatestFrom(clientData)
                .switchMap { client -> Observable.just(client) }
                .switchMap { client ->
                    persistentClientDao
                        .checkClientDuplication(client)
                        .async()
                        .takeResults()
                }.switchMap { isDuplicated ->
                    if (isDuplicated)
                        // Any emission from the dialog counts as going ahead with the save.
                        viewModel.showClientDuplicationDialog().map { true }
                    else
                        Observable.just(true)
                }

            // Blocked users are stopped here, after the duplicate check, and the reminder check
            // runs last; switchMap drops an older pending check when a newer save arrives.
            val observableSaveAction = checkDuplication
                .filterTrue()
                .takeLatestFrom(isFeatureBlocked)
                .filterNotTrue()
                .switchMap { ensurePaymentRemindersValidity }

            // The save stream runs when the reminder check gives true, and a non-true exit answer
            // triggers the discard. Save reads the client once, shows the new-client toast and
            // then saves; discard throws away the ephemeral copy and emits true.
            subs += viewModel.saveOrDiscard(
                observableSaveAction.filterTrue(),
                observableConfirmExit.filterNotTrue(),
                {
                    clientDao.get(clientId).async().takeSingleResult().toObservable()
                        .doOnNext(ShowNewClientToast(this))
                        .switchMap(SaveClientThenEmit(this, viewModel))
                },
                {
                    // Throws away the ephemeral edits; for a new client this drops the record
                    // created at construction.
                    clientDao.discard(clientId)
                    Observable.just(true)
                }
            )


            // Connections
            subs += observableImportContact.connect()
            // Each published stream above emits nothing until connected, so connecting only after
            // all subscriptions are attached keeps first values from being missed.
            subs += updateEmailList.connect()
            subs += removeEmailFromList.connect()
            subs += observeEmailChanges.connect()
            subs += observableDocumentAndSettingsWritable.connect()
            subs += clientData.connect()
            subs += isFeatureBlocked.connect()
            // Starts delivering page results, which the import, address, and payment terms streams
            // filter by request code.
            subs += viewModel.connectResults()

        }

    }

    /**
     * Reads the screen's arguments from the Bundle, chooses title, toolbar and focus, and hands
     * the rest to the Presenter.
     */
    class Controller(args: Bundle) : BaseDataBindingController<ViewModel, PageEditClientBinding>(args), QuotaPage, BlockupPage {

        private val clientId: String? = args.getString(EXTRA_CLIENT_ID)
        private val docId: String? = args.getString(EXTRA_DOCUMENT_ID, null)

        private val isEditing = clientId != null

        /**
         * When editing an existing client, the page stays behind the blocking page; a new client
         * does not.
         */
        override val keepPageBehindIfBlocked: Boolean = isEditing

        /**
         * Opening this page needs write access to the client listing.
         */
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> = mapOf(
            Feature.Name.CLIENT_LISTING to Feature.Toggle.WRITE
        )

        override val layoutId: Int = R.layout.page_edit_client

        override val toolbarTitle: String by bindString(
            if (isEditing) R.string.toolbar_title_edit_client else R.string.toolbar_title_add_client
        )

        override val menuResId: Int? = R.menu.generic_save

        /**
         * Focusing NOTES forces hideWebsiteAndNote to false and expandWebsiteAndNote to true. For
         * example, hideWebsiteAndNote = true with focus NOTES still shows and expands those
         * fields, while with focus EMAIL they stay hidden.
         */
        override val presenter: Presenter = Presenter(
            page = this,
            cId = clientId,
            billingName = args.getString(EXTRA_BILLING_NAME, null),
            optionalDocumentId = docId,
            hideWebsiteAndNote = args.getBoolean(EXTRA_HIDE_WEBSITE_AND_NOTE, false) && args.getSerializable(EXTRA_FOCUS_FIELD) != FocusField.NOTES,
            expandWebsiteAndNote = args.getSerializable(EXTRA_FOCUS_FIELD) == FocusField.NOTES
        )

        /**
         * Only adding a client counts against the clients quota; editing counts against none.
         */
        override val associatedQuotas: List<Quota.Name> = if (isEditing) emptyList() else listOf(Quota.Name.CLIENTS)

        private val onlyShowBillingInfo: Boolean = args.getBoolean(EXTRA_ONLY_SHOW_BILLING_INFO, false)

        private val focusField: Serializable? = args.getSerializable(EXTRA_FOCUS_FIELD)

        /**
         * A plain back arrow when opened on its own, a close icon when opened for a document.
         */
        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            if (docId == null) {
                enableToolbarBack(toolbar)
            } else {
                enableToolbarClose(toolbar)
            }
        }

        /**
         * Applies the billing-only flag to the binding and moves focus to the requested field,
         * falling back to the billing name.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            dataBinding.onlyShowBillingInfo = onlyShowBillingInfo
            dataBinding.onlyShowBillingInfo = focusField != FocusField.NOTES
            when (focusField) {
                FocusField.EMAIL -> dataBinding.emails.requestFirstInputFocus()
                FocusField.PHONE -> dataBinding.phone.requestFocus()
                FocusField.MOBILE -> dataBinding.mobile.requestFocus()
                FocusField.NOTES -> dataBinding.notes.editText.requestFocus()
                else -> dataBinding.billingName.requestFocus()
            }
            // Both phone fields format as the user types, which shapes the text the Presenter
            // writes to the client.
            dataBinding.mobile.addTextChangedListener(PhoneNumberFormattingTextWatcher())
            dataBinding.phone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        }

        override fun viewModel(): ViewModel = EditClientViewModel(this)

        companion object {
            private const val EXTRA_CLIENT_ID = "clientId"
            private const val EXTRA_DOCUMENT_ID = "documentId"
            private const val EXTRA_BILLING_NAME = "billingName"
            private const val EXTRA_ONLY_SHOW_BILLING_INFO = "onlyShowBillingInfo"
            private const val EXTRA_HIDE_WEBSITE_AND_NOTE = "hideWebsiteAndNote"
            private const val EXTRA_FOCUS_FIELD = "focusField"

            // Opens an existing client by id, or a new one when clientId is null; no document is
            // linked, so payment reminder handling is off.
            fun create(clientId: String?,
                       onlyShowBillingInfo: Boolean = false,
                       hideWebsiteAndNote: Boolean = false,
                       focusField: FocusField = FocusField.NONE): Controller = Controller(Bundle().apply {
                putString(EXTRA_CLIENT_ID, clientId)
                putBoolean(EXTRA_ONLY_SHOW_BILLING_INFO, onlyShowBillingInfo)
                putBoolean(EXTRA_HIDE_WEBSITE_AND_NOTE, hideWebsiteAndNote)
                putSerializable(EXTRA_FOCUS_FIELD, focusField)
            })

            // Never passes a client id, so the Presenter always creates a new client, optionally
            // prefilled with billingName and linked to the document.
            fun createNewForDocument(documentId: String?,
                                     billingName: String? = null,
                                     onlyShowBillingInfo: Boolean = false,
                                     hideWebsiteAndNote: Boolean = false): Controller = Controller(Bundle().apply {
                putString(EXTRA_DOCUMENT_ID, documentId)
                putString(EXTRA_BILLING_NAME, billingName)
                putBoolean(EXTRA_ONLY_SHOW_BILLING_INFO, onlyShowBillingInfo)
                putBoolean(EXTRA_HIDE_WEBSITE_AND_NOTE, hideWebsiteAndNote)
                putSerializable(EXTRA_FOCUS_FIELD, FocusField.NONE)
            })
        }

        /**
         * Stored in the Bundle as Serializable; NONE and missing values both focus the billing
         * name.
         */
        enum class FocusField {
            NONE, EMAIL, PHONE, MOBILE, NOTES
        }

    }
}
