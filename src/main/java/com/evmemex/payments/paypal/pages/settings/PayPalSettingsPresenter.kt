/*
 * Runs the PayPal settings screen as a reactive presenter: commands from the view and from its own
 * streams go into workflow, which turns each kind into repository calls or one-off view effects,
 * and into reducer, which folds settings and transaction pages into the view state. Repository
 * calls return Result wrappers, and the shared handleResult extension maps their loading, error
 * and offline cases to generic effects, so each caller handles only success. Click handlers read
 * the latest view state beside the command, so menu, unlink and transaction clicks do nothing
 * useful until settings and transactions have been reduced into state. Two initial commands start
 * settings observation and the first transaction fetch.
 */
package com.evmemex.payments.paypal.pages.settings

import com.evmemex.UiPresenter
import com.evmemex.datastore.model.docType
import com.evmemex.payments.paypal.common.data.PayPalSettings
import com.evmemex.payments.paypal.datasource.PayPalEnablementWorkflow
import com.evmemex.payments.paypal.datasource.PayPalSettingsRepository
import com.evmemex.payments.paypal.datasource.PayPalTransactionWorkflow
import com.evmemex.payments.paypal.datasource.PayPalUnlinkWorkflow
import com.evmemex.rx.takeLatestFrom
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom

/**
 * The repository defaults to PayPalSettingsRepository.create() but another can be passed in. The
 * presenter starts from a default ViewState and at once issues the Observe and InitialFetch
 * commands listed here.
 */
class PayPalSettingsPresenter constructor(
    private val repository: PayPalSettingsRepository = PayPalSettingsRepository.create()
) : UiPresenter<
    PayPalSettingsContract.Command,
    PayPalSettingsContract.ViewState,
    PayPalSettingsContract.ViewEffect,
    ViewModel
>(
    initialState = PayPalSettingsContract.ViewState(),
    initialCommands = listOf(
        PayPalSettingsContract.Command.PayPalSettingsData.Observe,
        PayPalSettingsContract.Command.PayPalTransactionsData.InitialFetch
    )
) {

    // Only the toggle flow uses this tracker, to record an enable or disable once the workflow
    // reports completion.
    val tracker: TrackingPresenter<TrackingObject.Settings> = SimpleTrackingPresenter(
        screenName = ScreenName.CLIENT_STATEMENT_PAYMENTS_SETTINGS
    )

    // publish shares one subscription to the command stream among all the ofType branches. Most
    // branches use switchMap, so a new command of the same kind disposes whatever is still running
    // for the previous one; a second toggle tap, for example, cancels the first toggle request.
    // The output type is Any because branches emit both view effects and follow-up commands such
    // as Display and Result, which the reducer handles.
    override fun workflow(
        command: Observable<PayPalSettingsContract.Command>,
        viewState: Observable<PayPalSettingsContract.ViewState>
    ): Observable<Any> = command.publish { shared ->
        Observable.mergeArray(
            shared.ofType<PayPalSettingsContract.Command.PayPalSettingsData.Observe>()
                .switchMap {
                    // Settings are observed for as long as this inner stream lives; sending
                    // Observe again restarts the subscription.
                    updatePayPalSettings()
                },
            shared.ofType<PayPalSettingsContract.Command.PayPalTransactionsData.InitialFetch>()
                .switchMap { getInitialTransactions() },
            shared.ofType<PayPalSettingsContract.Command.PayPalTransactionsData.NextFetch>()
                .takeLatestFrom(viewState)
                .switchMap { state ->
                    getNextTransactions(state.nextPageUrl)
                },
            shared.ofType<PayPalSettingsContract.Command.PayPalTransactionsData.Result>()
                .map { PayPalSettingsContract.ViewEffect.HideLoading },
            shared.ofType<PayPalSettingsContract.Command.UpdateBindingAdapter>()
                .map { PayPalSettingsContract.ViewEffect.RenderViewHolder(it.data) },
            shared.ofType<PayPalSettingsContract.Command.ViewClient>()
                .switchMap { (clientId) ->
                    viewClient(clientId)
                },
            shared.ofType<PayPalSettingsContract.Command.ViewDocument>()
                .switchMap { (docId, docType) ->
                    viewDocument(docId, docType)
                },
            shared.ofType<PayPalSettingsContract.Command.UnlinkAccount>()
                .switchMap { unlinkAccount() },
            shared.ofType<PayPalSettingsContract.Command.MenuClicked>()
                .takeLatestFrom(viewState)
                .switchMap { state ->
                    handleMenuClicked(state.paypalSettings)
                },
            shared.ofType<PayPalSettingsContract.Command.ToggleChanged>()
                .withLatestFrom(viewState).switchMap { (command, state) ->
                    handleToggleChanged(state, command.isChecked)
                },
            shared.ofType<PayPalSettingsContract.Command.FeeInfoClicked>().switchMap {
                // Emits one fixed OpenDeepLink effect and reads no state.
                handleFeeInfoClicked()
            },
            shared.ofType<PayPalSettingsContract.Command.TransactionClicked>()
                .withLatestFrom(viewState).switchMap { (command, viewState) ->
                    handleTransactionClicked(
                        transaction = viewState.transactions.find { it.id == command.id }
                    )
                },
            shared.ofType<PayPalSettingsContract.Command.EmptyStateActionClicked>()
                .takeLatestFrom(viewState).switchMap { state ->
                    handleEmptyStateActionClicked(state.paypalSettings?.status)
                },
            shared.ofType<PayPalSettingsContract.Command.FooterLinkClicked>()
                .takeLatestFrom(viewState).switchMap { state ->
                    handleFooterLinkClicked(state.paypalSettings?.status)
                },
            shared.ofType<PayPalSettingsContract.Command.UnlinkClicked>()
                .takeLatestFrom(viewState).switchMap { state ->
                    handleUnlinkClicked(state.paypalSettings)
                }
        )
    }

    // Only Display and Result change state; every other command returns the state unchanged, since
    // those commands produce effects only.
    override fun reducer(
        viewState: PayPalSettingsContract.ViewState,
        command: PayPalSettingsContract.Command
    ): PayPalSettingsContract.ViewState = when (command) {
        is PayPalSettingsContract.Command.PayPalSettingsData.Display -> {
            // Replaces the whole settings object and leaves loaded transactions as they are.
            viewState.copy(
                paypalSettings = command.paypalSettings
            )
        }
        is PayPalSettingsContract.Command.PayPalTransactionsData.Result -> {
            // Appends the new page to the loaded list and stores nextUrl for the next NextFetch.
            // With 25 loaded and a page of 25 the list holds 50; a null nextUrl makes later
            // NextFetch commands emit nothing. The same Result command also reaches the workflow
            // branch that maps it to HideLoading.
            viewState.copy(
                paypalSettings = viewState.paypalSettings,
                transactions = viewState.transactions + command.transactions,
                false,
                nextPageUrl = command.nextUrl
            )
        }
        else -> viewState
    }

    // flatMap keeps the settings stream open, so each later Result from the repository becomes
    // another Display command or a generic effect from handleResult.
    private fun updatePayPalSettings(): Observable<Any> =
        repository.observePayPalSettings()
            .flatMap { result ->
                result.handleResult { paypalSettings ->
                    Observable.just<Any>(
                        PayPalSettingsContract.Command.PayPalSettingsData.Display(
                            paypalSettings = paypalSettings
                        )
                    )
                }
            }

    private fun getInitialTransactions(): Observable<Any> =
        getTransactions(null)

    // A null url means no further page is known, so NextFetch produces nothing. The initial fetch
    // reaches getTransactions with null directly, bypassing this check.
    private fun getNextTransactions(url: String?): Observable<Any> =
        when (url) {
            null -> Observable.empty()
            else -> getTransactions(url)
        }

    // The repository Result is unwrapped first. The transaction workflow state then maps as
    // follows: Loading gives ShowLoading, Error gives a snackbar, and Result becomes a Result
    // command that the reducer appends and that the workflow turns into HideLoading.
    private fun getTransactions(url: String?): Observable<Any> =
        repository.getTransactions(url)
            .flatMap { result ->
                result.handleResult {
                    when (it) {
                        is PayPalTransactionWorkflow.State.Loading ->
                            Observable.just(PayPalSettingsContract.ViewEffect.ShowLoading)
                        is PayPalTransactionWorkflow.State.Error ->
                            Observable.just(
                                PayPalSettingsContract.ViewEffect.ErrorSnackbar(
                                    error = it.cause
                                )
                            )
                        is PayPalTransactionWorkflow.State.Result ->
                            Observable.just(
                                PayPalSettingsContract.Command.PayPalTransactionsData.Result(
                                    transactions = it.transactions,
                                    nextUrl = it.nextUrl
                                )
                            )
                    }
                }
            }

    // On success it emits navigation and then HideLoading, in that order. The id comes from the
    // loaded client rather than the requested one.
    private fun viewClient(clientId: String): Observable<Any> =
        repository.getClient(clientId)
            .flatMap { result ->
                result.handleResult { client ->
                    Observable.just(
                        PayPalSettingsContract.ViewEffect.NavigateToClientProfile(
                            clientId = client._id
                        ),
                        PayPalSettingsContract.ViewEffect.HideLoading
                    )
                }
            }

    // Navigation uses the id and docType of the loaded document. The docType passed in is used
    // only for the repository lookup.
    private fun viewDocument(docId: String, docType: PayPalTransaction.Document.TransactionDocType): Observable<Any> =
        repository.getDocument(docId, docType)
            .flatMap { result ->
                result.handleResult { document ->
                    Observable.just(
                        PayPalSettingsContract.ViewEffect.NavigateToDocumentActions(
                            docId = document._id,
                            docType = document.docType
                        ),
                        PayPalSettingsContract.ViewEffect.HideLoading
                    )
                }
            }

    // ShowLoading or a snackbar keeps the user on the screen; Complete emits ContinueExit.
    private fun unlinkAccount(): Observable<Any> =
        repository.unlinkAccount()
            .flatMap { result ->
                result.handleResult {
                    val effect = when (it) {
                        is PayPalUnlinkWorkflow.State.Loading ->
                            PayPalSettingsContract.ViewEffect.ShowLoading
                        is PayPalUnlinkWorkflow.State.Complete ->
                            PayPalSettingsContract.ViewEffect.ContinueExit
                        is PayPalUnlinkWorkflow.State.Error ->
                            PayPalSettingsContract.ViewEffect.ErrorSnackbar(it.cause)
                    }
                    Observable.just<Any>(effect)
                }
            }

    // With no settings loaded yet, a menu click emits nothing.
    private fun handleMenuClicked(payPalSettings: PayPalSettings?): Observable<PayPalSettingsContract.ViewEffect> =
        when (payPalSettings) {
            null -> Observable.empty()
            else ->
                Observable.just(
                    PayPalSettingsContract.ViewEffect.ShowAccountBottomSheet(
                        payPalSettings
                    )
                )
        }

    // retry resubscribes to togglePayment after any stream error, with no limit. Failures reported
    // as Result.Error or State.Error are ordinary items and still reach the view.
    // distinctUntilChanged drops a result equal, by equals, to the one just before it.
    private fun handleToggleChanged(
        viewState: PayPalSettingsContract.ViewState,
        isChecked: Boolean
    ): Observable<Any> =
        repository.togglePayment(isChecked)
            .retry()
            .distinctUntilChanged()
            .doOnNext {
                // Tracks only a successful Complete, with turningOn taken from the command.
                // Because of distinctUntilChanged above, two consecutive Complete results are
                // tracked once.
                if (it is PayPalSettingsRepository.Result.Success && it.data == PayPalEnablementWorkflow.State.Complete) {
                    tracker.trackAction(
                        TrackingAction.ToggleTapped(
                            identifier = InputIdentifier.Toggle.ENABLE_PAYPAL_EC,
                            turningOn = isChecked
                        )
                    )
                }
            }
            .flatMap { result: PayPalSettingsRepository.Result<PayPalEnablementWorkflow.State> ->
                result.handleResult {
                    when (it) {
                        // State objects are matched by equality here, while Cancel and Error are
                        // matched by type because they carry data.
                        PayPalEnablementWorkflow.State.Loading ->
                            Observable.just(PayPalSettingsContract.ViewEffect.ShowLoading)
                        // Completion only hides loading; the toggle already shows the new value.
                        PayPalEnablementWorkflow.State.Complete ->
                            Observable.just<Any>(PayPalSettingsContract.ViewEffect.HideLoading)
                        is PayPalEnablementWorkflow.State.Cancel ->
                            when (val reason = it.reason) {
                                is PayPalEnablementWorkflow.State.Cancel.Reason.OnboardingNeeded ->
                                    Observable.just(
                                        PayPalSettingsContract.ViewEffect.NavigateToPayPalOnboarding(reason.onboardingUrl),
                                        PayPalSettingsContract.ViewEffect.ContinueExit
                                    )
                                else ->
                                    Observable.just(
                                        PayPalSettingsContract.ViewEffect.HideLoading
                                    )
                            }
                        is PayPalEnablementWorkflow.State.Error ->
                            Observable.just(
                                PayPalSettingsContract.ViewEffect.ErrorSnackbar(it.cause),
                                PayPalSettingsContract.ViewEffect.RerenderItems(viewState.items)
                            )
                    }
                }
            }

    private fun handleFeeInfoClicked(): Observable<PayPalSettingsContract.ViewEffect> =
        Observable.just(
            PayPalSettingsContract.ViewEffect.OpenDeepLink(
                link = "https://support.vendor.example/hc/articles/236226727-PayPal-Transaction-Fees"
            )
        )

    // Only Document transactions open a dialog. Other kinds, or an id missing from the loaded list
    // (null from find), produce nothing.
    private fun handleTransactionClicked(transaction: PayPalTransaction?): Observable<PayPalSettingsContract.ViewEffect> =
        when (transaction) {
            is PayPalTransaction.Document ->
                Observable.just(
                    PayPalSettingsContract.ViewEffect.ShowTransactionDialog(
                        clientId = transaction.clientId,
                        docId = transaction.docId,
                        docType = transaction.docType
                    )
                )
            else -> Observable.empty()
        }

    private fun handleEmptyStateActionClicked(status: PayPalSettings.OnboardingStatus?): Observable<PayPalSettingsContract.ViewEffect> =
        when (status) {
            // Only RESTRICTED status acts. A null status, meaning settings are not loaded yet,
            // falls to the else branch like any other status.
            PayPalSettings.OnboardingStatus.RESTRICTED ->
                Observable.just(
                    PayPalSettingsContract.ViewEffect.OpenDeepLink(
                        link = "https://www.paypal.com/mep/dashboard"
                    )
                )
            else ->
                Observable.empty()
        }

    private fun handleFooterLinkClicked(status: PayPalSettings.OnboardingStatus?): Observable<PayPalSettingsContract.ViewEffect> =
        when (status) {
            // Only EMAIL_NOT_CONFIRMED acts; every other status, null included, emits nothing.
            PayPalSettings.OnboardingStatus.EMAIL_NOT_CONFIRMED ->
                Observable.just(
                    PayPalSettingsContract.ViewEffect.OpenDeepLink(
                        link = "https://www.paypal.com/smarthelp/article/i-did-not-receive-my-email-address-confirmation-faq831"
                    )
                )
            else ->
                Observable.empty()
        }

    private fun handleUnlinkClicked(payPalSettings: PayPalSettings?): Observable<PayPalSettingsContract.ViewEffect> =
        when (payPalSettings) {
            // With no settings loaded, nothing is shown; otherwise the dialog receives the current
            // settings.
            null -> Observable.empty()
            else ->
                Observable.just(
                    PayPalSettingsContract.ViewEffect.ShowConfirmationDialog(payPalSettings)
                )
        }

    // Turns a repository Result into an effect stream. Success passes data to onSuccess, and the
    // other three cases each emit one generic effect: ErrorSnackbar with the cause, ShowLoading,
    // or OfflineSnackbar. Because the when is exhaustive, adding a Result subtype requires a
    // branch here.
    private fun <T> PayPalSettingsRepository.Result<T>.handleResult(
        onSuccess: (T) -> Observable<Any>
    ): Observable<Any> =
        when (this) {
            is PayPalSettingsRepository.Result.Success ->
                onSuccess(data)
            is PayPalSettingsRepository.Result.Error ->
                Observable.just(PayPalSettingsContract.ViewEffect.ErrorSnackbar(cause))
            is PayPalSettingsRepository.Result.Loading ->
                Observable.just(PayPalSettingsContract.ViewEffect.ShowLoading)
            is PayPalSettingsRepository.Result.Offline ->
                Observable.just(PayPalSettingsContract.ViewEffect.OfflineSnackbar)
        }
}
