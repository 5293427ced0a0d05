/*
 * Drives a transaction-details screen with RxJava streams: `workflow` turns incoming commands into
 * an output that mixes `Command` values, which `reducer` folds into `ViewState`, with one-off
 * `ViewEffect` values for navigation and error messages. On creation it queues
 * `FetchTransactionInfo`, and the repository results for it are mapped through `handleResult` into
 * loading, update, error or offline commands. The navigation commands read the latest `ViewState`
 * so the tracker can log the current `TransactionInfo` before a navigation effect is emitted. An
 * optional partial `TransactionInfo` seeds the initial state and decides whether the partial or
 * the full loading flag is toggled during a fetch.
 */
package com.evmemex.payments.transactioninfo

import com.evmemex.UiPresenter
import com.evmemex.datastore.model.docType
import com.evmemex.payments.transactioninfo.TransactionInfoContract.Command
import com.evmemex.payments.transactioninfo.TransactionInfoContract.Command.FetchTransactionInfo
import com.evmemex.payments.transactioninfo.TransactionInfoContract.Command.HideLoading
import com.evmemex.payments.transactioninfo.TransactionInfoContract.Command.HidePartialLoading
import com.evmemex.payments.transactioninfo.TransactionInfoContract.Command.ShowError
import com.evmemex.payments.transactioninfo.TransactionInfoContract.Command.ShowLoading
import com.evmemex.payments.transactioninfo.TransactionInfoContract.Command.ShowOffline
import com.evmemex.payments.transactioninfo.TransactionInfoContract.Command.ShowPartialLoading
import com.evmemex.payments.transactioninfo.TransactionInfoContract.Command.UpdateTransactionInfo
import com.evmemex.payments.transactioninfo.TransactionInfoContract.Command.ViewClient
import com.evmemex.payments.transactioninfo.TransactionInfoContract.Command.ViewDocument
import com.evmemex.payments.transactioninfo.TransactionInfoContract.Command.ViewLearnMore
import com.evmemex.payments.transactioninfo.TransactionInfoContract.ViewEffect
import com.evmemex.payments.transactioninfo.TransactionInfoContract.ViewEffect.NavigateToClientProfile
import com.evmemex.payments.transactioninfo.TransactionInfoContract.ViewEffect.NavigateToDocumentActions
import com.evmemex.payments.transactioninfo.TransactionInfoContract.ViewEffect.NavigateToTransactionLearnMore
import com.evmemex.payments.transactioninfo.TransactionInfoContract.ViewState
import com.evmemex.payments.transactioninfo.TransactionInfoRepository.Result
import com.evmemex.payments.transactioninfo.data.TransactionInfo
import com.evmemex.payments.transactioninfo.learnmore.TransactionInfoLearnMoreType
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom

/**
 * Presents one transaction: `transactionId` selects what is fetched, and a non-null `partialInfo`
 * lets the screen show data immediately while a lighter partial-loading indicator covers the full
 * fetch.
 */
class TransactionInfoPresenter(
    private val transactionId: String,
    private val partialInfo: TransactionInfo?,
    private val repository: TransactionInfoRepository,
    private val tracker: TransactionInfoTracker
) : UiPresenter<Command, ViewState, ViewEffect, View>(
    initialState = ViewState(partialInfo),
    initialCommands = listOf(Command.FetchTransactionInfo)
) {
    override fun workflow(
        command: Observable<Command>,
        viewState: Observable<ViewState>
    ): Observable<Any> {

        // `publish` shares a single subscription to the command stream among all seven branches,
        // so each `ofType` filter sees the same emissions without subscribing upstream again.
        return command.publish { sharedCommand ->
            Observable.mergeArray(
                sharedCommand
                    .ofType<FetchTransactionInfo>()
                    .switchMap {
                        // Because this is a `switchMap`, a second `FetchTransactionInfo` drops the
                        // stream of the previous fetch, so results from an older request stop
                        // arriving.
                        fetchTransactionInfo()
                    },

                sharedCommand
                    .ofType<ViewLearnMore>()
                    .withLatestFrom(viewState)
                    .switchMap { (command, _) ->
                        viewWaiverInfo(command.type)
                    },

                sharedCommand
                    .ofType<ViewDocument>()
                    .withLatestFrom(viewState)
                    .switchMap { (command, viewState) ->
                        viewDocument(command.documentId, command.documentType, viewState.transactionInfo)
                    },

                sharedCommand
                    .ofType<ViewClient>()
                    .withLatestFrom(viewState)
                    .switchMap { (command, viewState) ->
                        viewClient(command.clientId, viewState.transactionInfo)
                    },

                sharedCommand
                    .ofType<Command.NavigateBack>()
                    .withLatestFrom(viewState)
                    .switchMap { (_, viewState) ->
                        navigateBack(viewState.transactionInfo)
                    },

                sharedCommand
                    .ofType<ShowOffline>()
                    .map { ViewEffect.ErrorOffline },

                sharedCommand
                    .ofType<ShowError>()
                    .map { ViewEffect.ErrorSnackbar(it.error, it.message) }
            )
        }
    }

    override fun reducer(
        viewState: ViewState,
        command: Command
    ): ViewState {
        // `ShowOffline` and `ShowError` clear both loading flags so a failed request does not
        // leave a spinner visible. Commands that only trigger work or navigation, such as
        // `FetchTransactionInfo` or `ViewClient`, fall to `else` and return the state unchanged.
        return when (command) {

            is UpdateTransactionInfo -> viewState.copy(transactionInfo = command.transactionInfo)

            is HidePartialLoading -> viewState.copy(isPartialLoading = false)

            is ShowPartialLoading -> viewState.copy(isPartialLoading = true)

            is HideLoading -> viewState.copy(isLoading = false)

            is ShowLoading -> viewState.copy(isLoading = true)

            is ShowOffline -> viewState.copy(isPartialLoading = false, isLoading = false)

            is ShowError -> viewState.copy(isPartialLoading = false, isLoading = false)

            else -> viewState
        }
    }

    private fun viewWaiverInfo(
        type: TransactionInfoLearnMoreType
    ): Observable<Any> {
        // The tracker event fires once per request, before the navigation effect carrying the same
        // learn-more type is emitted.
        return Observable.just(type)
            .doOnNext { tracker.viewTransactionLearnMore() }
            .map { NavigateToTransactionLearnMore(type) }
    }

    /**
     * Navigates only after the repository returns the document. Error, loading and offline results
     * use the default handlers in `handleResult`, so they surface as `ShowError`, `ShowLoading` or
     * `ShowOffline` rather than navigation.
     */
    private fun viewDocument(
        documentId: String,
        documentType: TransactionInfo.Document.DocumentType,
        transactionInfo: TransactionInfo?
    ) = repository.getDocument(documentId, documentType)
        .flatMap {
            handleResult(
                result = it,
                onSuccess = { document ->
                    if (transactionInfo != null) {
                        // `transactionInfo` is null when no partial info was given and the fetch
                        // has not yet succeeded, so the click is then not tracked, but navigation
                        // still happens.
                        tracker.viewInvoiceClicked(transactionInfo)
                    }
                    Observable.just(NavigateToDocumentActions(document._id, document.docType))
                }
            )
        }

    private fun viewClient(
        clientId: String,
        transactionInfo: TransactionInfo?
    ) = repository.getClient(clientId)
        .flatMap {
            handleResult(
                result = it,
                onSuccess = { client ->
                    if (transactionInfo != null) {
                        // Same null rule as for documents: a client opened before any transaction
                        // data exists is navigated to without a tracker event.
                        tracker.viewClientClicked(transactionInfo)
                    }
                    Observable.just(NavigateToClientProfile(client._id))
                }
            )
        }

    private fun navigateBack(
        transactionInfo: TransactionInfo?
    ) = run {
        if (transactionInfo != null) {
            tracker.closed(transactionInfo)
        }
        Observable.just(ViewEffect.NavigateBack)
    }

    /**
     * With a non-null `partialInfo`, a Loading result yields `ShowPartialLoading`, and a Success
     * yields `UpdateTransactionInfo` followed by `HidePartialLoading`. Without it, the same flow
     * uses `ShowLoading` and `HideLoading`. The update is emitted before the hide command, so the
     * reducer stores the data before the flag clears.
     */
    private fun fetchTransactionInfo() = repository.getTransactionInfo(transactionId)
        .flatMap {
            handleResult(
                result = it,
                onLoading = {
                    Observable.just(
                        if (partialInfo != null) ShowPartialLoading
                        else ShowLoading
                    )
                },
                onSuccess = { transactionInfo ->
                    Observable.just(
                        UpdateTransactionInfo(transactionInfo),
                        if (partialInfo != null) HidePartialLoading
                        else HideLoading
                    )
                }
            )
        }

    /**
     * Maps one repository `Result` to an observable of follow-up commands or effects. Callers pass
     * only `onSuccess` and any handler they want to differ from the defaults, which turn errors,
     * loading and offline into the matching `Show*` commands.
     */
    private fun <T> handleResult(
        result: Result<T>,

        onError: (Throwable, CharSequence?) -> Observable<Any> = { error, message ->
            Observable.just(ShowError(error, message))
        },

        onLoading: () -> Observable<Any> = {
            Observable.just(ShowLoading)
        },

        onOffline: () -> Observable<Any> = {
            Observable.just(ShowOffline)
        },

        onSuccess: (T) -> Observable<Any>
    ): Observable<Any> {
        // There is no `else` branch, so this `when` relies on these four cases covering every
        // `Result`.
        return when (result) {
            is Result.Success -> {
                onSuccess(result.data)
            }

            is Result.Error -> {
                onError(result.cause, result.message)
            }

            is Result.Loading -> {
                onLoading()
            }

            is Result.Offline -> {
                onOffline()
            }
        }
    }

    companion object {
        /**
         * Wires the presenter with a repository from `TransactionInfoRepository.create()` and a
         * tracker keyed by the same `transactionId` that is fetched.
         */
        fun create(
            transactionId: String,
            partialInfo: TransactionInfo?
        ): TransactionInfoPresenter {
            return TransactionInfoPresenter(
                transactionId,
                partialInfo,
                TransactionInfoRepository.create(),
                TransactionInfoTracker(transactionId)
            )
        }
    }
}
