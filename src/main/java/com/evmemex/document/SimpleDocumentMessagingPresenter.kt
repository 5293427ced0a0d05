/*
 * Turns a stream of (allowed, feature) signals for one document into ready-to-send email text or
 * an SMS (number, text) pair. Each prepare method shares the signals three ways. An allowed signal
 * while offline shows an offline error. A disallowed signal opens the feature's deep link. An
 * allowed signal while online loads the document, syncs it if dirty or partial, builds the text
 * from the latest feature flag and settings, then marks the document sent. Because of
 * `autoConnect(3)`, signals only start flowing once all three subscriptions exist, so the returned
 * stream must be subscribed.
 */
package com.evmemex.document

import com.evmemex.BottomSheetMenuViewModel
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.generateMessageText
import com.evmemex.datastore.model.daoClass
import com.evmemex.di.getDI
import com.evmemex.di.instance
import com.evmemex.di.instanceFromType
import com.evmemex.di.providerDelegate
import com.evmemex.growth.getDeepLinkFor
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.filterConnected
import com.evmemex.network.filterNotConnected
import com.evmemex.rx.Optional
import com.evmemex.rx.addTo
import com.evmemex.rx.onErrorComplete
import com.evmemex.rx.toTailPair
import com.evmemex.uipattern.MessagingViewModel

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

/**
 * `VM` must be every one of these view-model kinds because the same object receives loading,
 * error, offline-error and bottom-sheet calls.
 */
class SimpleDocumentMessagingPresenter<VM>(
    private val documentType: DocumentType,
    private val documentId: String
) : DocumentMessagingPresenter<VM> where VM : MessagingViewModel,
        VM : ErrorViewModel,
        VM : PageResultViewModel<Any>,
        VM : LoadingViewModel,
        VM : BottomSheetMenuViewModel
{

    // The DAO is resolved from `documentType`'s `daoClass`, so `documentId` must belong to that
    // document type.
    private val documentDao: GenericDocumentDao<Document, *> by instanceFromType(documentType.daoClass)

    private val apiManager: ApiManager by instance()

    private val rxNetwork: RxNetwork by instance()

    private val canvasDao: CanvasDao by instance()

    private val featureDao: FeatureDao by getDI().providerDelegate()

    private val settingsDao: SettingsDao by getDI().providerDelegate()

    // Built during construction with a default of false, which resolves `featureDao` at that
    // point; because it is only read through `withLatestFrom`, any signal arriving before its
    // first emission is dropped.
    private val featureRevisedSMSCopyObservable: Observable<Boolean> =
        featureDao.isFeatureAllowed(Feature.Name.REVISED_SMS_COPY, Feature.Toggle.WRITE, false).async().takeResults()

    // Read the same way as the flag: a signal is dropped until settings have emitted once.
    private val settingsObservable: Observable<Settings> = settingsDao.getSettings().async().takeResults()

    // Marks the document sent on the server; a failure is shown through `errorUi` and completed,
    // so it never reaches the message stream. The returned `Disposable` lets the caller own the
    // request.
    private val postMessageAction: (ErrorViewModel) -> Disposable = { viewModel ->
        apiManager.markDocumentSent(documentType, documentId)
            .onErrorComplete(viewModel.errorUi)
            .subscribe()
    }


    // Emits one message text for each allowed, online signal; a failed request is shown and then
    // retried, so the stream keeps running.
    override fun prepareMessage(
        signals: Observable<Pair<Boolean, Feature>>,
        viewModel: VM,
        viewModelDisposables: CompositeDisposable
    ): Observable<CharSequence> {

        // Shared by the three subscriptions below
        val stream = signals.publish().autoConnect(3, addTo(viewModelDisposables))

        // An allowed signal while offline shows the offline error with the generic offline texts and never
        // starts a request.
        viewModelDisposables += stream
            .filter { (allowed, _) -> allowed }
            .filterNotConnected(rxNetwork)
            .map { StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_title) to StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_generic_message) }
            .subscribe { viewModel.offlineErrorUi.accept(it) }

        // A disallowed signal fetches the feature's deep link and runs it; `switchMap` drops an
        // unfinished lookup when a newer signal arrives.
        viewModelDisposables += stream
            .filter { (allowed, _) -> !allowed }
            .switchMap { (_, feature) -> canvasDao.getDeepLinkFor(feature!!) }
            .subscribe { deepLink -> deepLink.executeAction() }

        // This third subscription triggers the connection. The combiner's output is destructured
        // into the revised-copy flag and the settings. `switchMapSingle` cancels an in-flight
        // request when a new signal comes. `retry` resubscribes after an error, which has already
        // been shown.
        return stream
            .filter { (allowed, _) -> allowed }
            .filterConnected(rxNetwork)
            .withLatestFrom(
                featureRevisedSMSCopyObservable,
                settingsObservable,
                toTailPair()
            )
            .switchMapSingle { (shouldUseRevisedCopy, settings) ->
                viewModel.messageRequest(shouldUseRevisedCopy, settings)
                    .doOnError { viewModel.errorUi.accept(it) }
            }
            .retry()
    }

    // Same three-way split as `prepareMessage`, but each request yields a number and text, or
    // nothing when no menu item is picked.
    override fun prepareSmsMessage(
        signals: Observable<Pair<Boolean, Feature>>,
        viewModel: VM,
        viewModelDisposables: CompositeDisposable
    ): Observable<Pair<String?, CharSequence>> {

        // Shared by the three subscriptions below
        val stream = signals
            .publish()
            .autoConnect(3, addTo(viewModelDisposables))

        // Allowed taps while offline get the generic offline title and message instead of a
        // request.
        viewModelDisposables += stream
            .filter { (allowed, _) -> allowed }
            .filterNotConnected(rxNetwork)
            .map { StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_title) to StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_generic_message) }
            .subscribe { viewModel.offlineErrorUi.accept(it) }

        // A disallowed signal runs the feature's deep link, as in `prepareMessage`.
        viewModelDisposables += stream
            .filter { (allowed, _) -> !allowed }
            .switchMap { (_, feature) -> canvasDao.getDeepLinkFor(feature!!) }
            .subscribe { deepLink -> deepLink.executeAction() }

        // `switchMapMaybe` lets an empty result, such as a dismissed menu, emit nothing and skip
        // marking the document sent.
        return stream
            .filter { (allowed, _) -> allowed }
            .filterConnected(rxNetwork)
            .withLatestFrom(
                featureRevisedSMSCopyObservable,
                settingsObservable,
                toTailPair()
            )
            .switchMapMaybe { (shouldUseRevisedCopy, settings) ->
                viewModel.smsRequest(viewModelDisposables, shouldUseRevisedCopy, settings)
                    .doOnError { viewModel.errorUi.accept(it) }
            }
            .retry()
    }

    // Takes the first document after any needed sync and hides loading on success or failure,
    // since `syncIfNeeded` may have shown it. It then builds the text and starts marking the
    // document sent.
    private fun VM.messageRequest(shouldUseRevisedCopy: Boolean, settings: Settings): Single<CharSequence> {
        return documentDao.get(documentId).async().takeResults()
            .switchMap { document -> syncIfNeeded(document, this) }
            .firstOrError()
            .doOnSuccess { hideLoading() }
            .doOnError { hideLoading() }
            .map { document -> document.generateMessageText(shouldUseRevisedCopy, settings) }
            .doOnSuccess { postMessageAction(this) }
    }

    private fun VM.smsRequest(
        disposable: CompositeDisposable,
        shouldUseRevisedCopy: Boolean,
        settings: Settings
    ): Maybe<Pair<String?, CharSequence>> {
        // `doOnEvent` hides loading for both success and error. The mark-sent request is added to
        // the view model's disposables, so it ends with them.
        return documentDao.get(documentId).async().takeResults()
            .switchMap { document -> syncIfNeeded(document, this) }
            .firstOrError()
            .doOnEvent { _, _ -> hideLoading() }
            .flatMapMaybe { document -> getNumberAndMessage(document, this, shouldUseRevisedCopy, settings) }
            .doOnSuccess { disposable += postMessageAction.invoke(this) }
    }

    // Dirty takes precedence: a document that is both dirty and partial is saved rather than
    // fetched. Either path shows loading, then re-reads the stored copy once after the server
    // call.
    private fun syncIfNeeded(document: Document, viewModel: VM): Observable<Document> =
        if (document.isDirty()) {
            viewModel.showLoading()
            apiManager.saveDocument(documentType, documentId).switchMap { documentDao.get(documentId).async().takeSingleResult().toObservable() }
        } else if (document.isPartial) {
            viewModel.showLoading()
            apiManager.getDocument(documentType, documentId).switchMap { documentDao.get(documentId).async().takeSingleResult().toObservable() }
        } else {
            Observable.just(document)
        }

    // Picks the number from which billing fields are filled. `NONE` sends the text with a null
    // number.
    private fun getNumberAndMessage(
        document: Document,
        viewModel: VM,
        shouldUseRevisedCopy: Boolean,
        settings: Settings
    ): Maybe<Pair<String?, CharSequence>> =
        when (NumberSelectStrategy.fromDocument(document)) {
            NumberSelectStrategy.NONE -> Maybe.just<Pair<String?, CharSequence>>(null to document.generateMessageText(shouldUseRevisedCopy, settings))
            NumberSelectStrategy.MOBILE_ONLY -> Maybe.just<Pair<String?, CharSequence>>(document.content.billing.mobile to document.generateMessageText(shouldUseRevisedCopy, settings))
            NumberSelectStrategy.PHONE_ONLY -> Maybe.just<Pair<String?, CharSequence>>(document.content.billing.phone to document.generateMessageText(shouldUseRevisedCopy, settings))
            NumberSelectStrategy.SHOW_SELECTION -> {
                // Both menu titles embed the actual numbers, so the user sees which phone and
                // which mobile they are choosing.
                viewModel.createMenuInstance(R.menu.today_call_numbers).apply {
                    findItem(R.id.phone_number)?.title =
                            StringInfo(R.string.today_card_action_client_phone, document.content.billing.phone.toString())
                    findItem(R.id.mobile_number)?.title =
                            StringInfo(R.string.today_card_action_client_mobile, document.content.billing.mobile.toString())
                }.let { menu -> viewModel.showBottomSheetMenu(menu) }
                    .map { item ->
                        Optional(
                            when (item) {
                                R.id.phone_number -> document.content.billing.phone
                                R.id.mobile_number -> document.content.billing.mobile
                                else -> null
                            }
                        )
                    }
                    .take(1).firstElement()
                    .map { number -> number.toNullable() to document.generateMessageText(shouldUseRevisedCopy, settings) }
            }
        }


    private enum class NumberSelectStrategy {
        NONE, PHONE_ONLY, MOBILE_ONLY, SHOW_SELECTION;

        companion object {
            fun fromDocument(document: Document): NumberSelectStrategy {
                // Null and empty count alike as missing. For example, phone "" and mobile "0400"
                // give `true to false`, so `MOBILE_ONLY`. The `else` branch is required because
                // `when` on a `Pair` is not checked for exhaustiveness, even though the four cases
                // cover every combination.
                return when (document.content.billing.phone.isNullOrEmpty() to document.content.billing.mobile.isNullOrEmpty()) {
                    true to true -> {
                        NONE
                    }
                    true to false -> {
                        MOBILE_ONLY
                    }
                    false to true -> {
                        PHONE_ONLY
                    }
                    false to false -> {
                        SHOW_SELECTION
                    }
                    else -> {
                        NONE
                    }
                }
            }
        }
    }
}
