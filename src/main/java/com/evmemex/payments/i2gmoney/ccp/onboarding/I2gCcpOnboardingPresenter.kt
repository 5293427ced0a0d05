/*
 * Runs the onboarding screen as a command-driven presenter. Its initial Fetch command starts
 * loading the onboarding URL. The workflow routes each command type to a handler, and the reducer
 * folds commands into the view state. handleResult turns repository results into Show,
 * ShowLoading, ShowError or ShowOffline commands, which the reducer handles; one-off UI actions go
 * out as ViewEffects instead. The onboardingState held in the view state decides whether an exit
 * click syncs status or asks for confirmation, and some states also set the presenter result to
 * Unit.
 */
package com.evmemex.payments.i2gmoney.ccp.onboarding

import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.UiPresenter
import com.evmemex.payments.i2gmoney.ccp.onboarding.I2gCcpOnboardingContract.Command
import com.evmemex.payments.i2gmoney.ccp.onboarding.I2gCcpOnboardingContract.ViewEffect
import com.evmemex.payments.i2gmoney.ccp.onboarding.I2gCcpOnboardingContract.ViewState
import com.evmemex.payments.i2gmoney.ccp.onboarding.I2gCcpOnboardingController.OnboardingMessages.State
import com.evmemex.payments.i2gmoney.webviewtoken.UpdateWebViewAccessTokenRepository
import com.evmemex.rx.takeLatestFrom
import com.evmemex.tracking.ScreenName
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.ofType

/**
 * isUpdateRequest is passed unchanged to the repository on every URL fetch.
 */
class I2gCcpOnboardingPresenter(
    private val screenName: ScreenName,
    private val tracker: I2gCcpOnboardingTracker,
    private val repository: I2gCcpOnboardingRepository,
    private val updateWebViewAccessTokenRepository: UpdateWebViewAccessTokenRepository,
    private val isUpdateRequest: Boolean
) : UiPresenter<Command, ViewState, I2gCcpOnboardingContract.ViewEffect, ViewModel>(
    initialState = I2gCcpOnboardingContract.ViewState(),
    initialCommands = listOf(Command.OnboardingUrl.Fetch),
), PresenterResult<Unit> by ResultHandler() {

    companion object {
        /**
         * Builds a new tracker and new repositories on each call, so presenters made here share no
         * repository instance.
         */
        fun create(screenName: ScreenName, isUpdateRequest: Boolean): I2gCcpOnboardingPresenter {
            return I2gCcpOnboardingPresenter(
                screenName = screenName,
                tracker = I2gCcpOnboardingTracker(),
                repository = I2gCcpOnboardingRepository(),
                updateWebViewAccessTokenRepository = UpdateWebViewAccessTokenRepository(),
                isUpdateRequest = isUpdateRequest,
            )
        }
    }

    /**
     * ChangeOnboardingState is split on purpose. Most states use switchMapSingle, so a new state
     * cancels the pending Single of the previous one, including the Single.never() returned for
     * unhandled states. UPDATE_ACCESS_TOKEN uses flatMapSingle, so overlapping token requests each
     * run to completion and each posts its own JS message. HandleExitClick is paired with the
     * latest view state so the decision uses the current onboardingState.
     */
    override fun workflow(
        command: Observable<Command>,
        viewState: Observable<ViewState>
    ): Observable<Any> {
        // Share a single subscription of the command stream across all branches
        return command.publish { shared ->
            Observable.mergeArray(
                shared.ofType<Command.OnboardingUrl.Fetch>()
                    .switchMap { fetchOnboardingUrl(screenName, isUpdateRequest) },
                shared.ofType<Command.HandleExitClick>()
                    .takeLatestFrom(viewState)
                    .switchMapSingle { handleExitClick(it.onboardingState) },
                shared.ofType<Command.ChangeOnboardingState>()
                    .filter { it.state != State.UPDATE_ACCESS_TOKEN }
                    .switchMapSingle { handleOnboardingState(it.state) },
                shared.ofType<Command.ChangeOnboardingState>()
                    .filter { it.state == State.UPDATE_ACCESS_TOKEN }
                    .flatMapSingle { handleOnboardingState(it.state) },
                shared.ofType<Command.SyncOnboardingStatus>()
                    .switchMap { syncOnboardingStatus() },
                shared.ofType<Command.ShowError>()
                    .map { ViewEffect.ErrorSnackbar(it.error) },
                shared.ofType<Command.ShowOffline>()
                    .map { ViewEffect.OfflineSnackbar },
                shared.ofType<Command.ExitScreen>()
                    .map { ViewEffect.ContinueExit },
                shared.ofType<Command.AllowPermission>()
                    .map { ViewEffect.GrantPermission(it.completion) }
            )
        }
    }

    override fun reducer(
        viewState: ViewState,
        command: Command
    ): ViewState {
        // Fetch leaves isLoading as it is, and only ShowLoading sets it. Show, ShowError,
        // ShowOffline and ExitScreen clear it. Commands that only trigger work, such as
        // SyncOnboardingStatus or HandleExitClick, return the state unchanged.
        return when (command) {
            is Command.OnboardingUrl.Fetch -> viewState.copy()
            is Command.OnboardingUrl.Show -> viewState.copy(
                url = command.url,
                isLoading = false,
            )
            is Command.ChangeOnboardingState -> viewState.copy(
                onboardingState = command.state
            )

            is Command.ShowLoading -> viewState.copy(isLoading = true)
            is Command.ShowError -> viewState.copy(isLoading = false)
            is Command.ShowOffline -> viewState.copy(isLoading = false)
            is Command.ExitScreen -> viewState.copy(isLoading = false)
            else -> viewState
        }
    }

    internal fun fetchOnboardingUrl(screenName: ScreenName, isUpdateRequest: Boolean): Observable<Any> {
        // Each Result the repository emits is mapped separately. A Loading then Success sequence
        // yields ShowLoading, then Show(url). Because the workflow uses switchMap, a new Fetch
        // drops the emissions of the earlier one.
        return repository.getOnboardingUrl(screenName, isUpdateRequest)
            .flatMap { result ->
                handleResult(result) {
                    // Tracking runs only on a Success result, once for each successful emission.
                    tracker.onApplicationPresented(it)

                    Observable.just(Command.OnboardingUrl.Show(it))
                }
            }
    }

    internal fun syncOnboardingStatus(): Observable<Any> {
        // Success becomes ExitScreen.
        return repository.syncI2gCardPayments()
            .flatMap { result ->
                handleResult(result) {
                    Observable.just(Command.ExitScreen)
                }
            }
            .flatMap { actionCommand ->
                when (actionCommand) {
                    is Command.ShowError, is Command.ShowOffline -> {
                        // A failed sync still leaves the screen. For example, Error(cause) yields
                        // ShowError(cause) followed by ExitScreen, which shows the snackbar and
                        // then emits ContinueExit. Loading passes through as ShowLoading alone.
                        Observable.just(
                            actionCommand,
                            Command.ExitScreen
                        )
                    }

                    else -> Observable.just(actionCommand)
                }
            }
    }

    internal fun handleExitClick(
        onboardingState: I2gCcpOnboardingController.OnboardingMessages.State
    ): Single<Any> {
        // States that allow dismissal sync the status before leaving, and all other states ask the
        // user to confirm through a dialog effect.
        return if (onboardingState.canDismissOnboarding()) {
            Single.just(Command.SyncOnboardingStatus)
        } else {
            Single.just(ViewEffect.ShowDismissDialog)
        }
    }

    internal fun handleOnboardingState(
        onboardingState: I2gCcpOnboardingController.OnboardingMessages.State
    ): Single<Any> {
        // Runs as soon as the command is handled, not when the returned Single is subscribed.
        // APPLICATION_FORM_SUBMITTED sets the result without syncing, while APPLICATION_UPDATED
        // syncs without setting it.
        when (onboardingState) {
            State.VIEW_I2G_BANK_ACCOUNT,
            State.APPLICATION_FORM_SUBMITTED -> setResult(Unit)
            else -> {}
        }

        return when (onboardingState) {
            State.VIEW_I2G_BANK_ACCOUNT,
            State.APPLICATION_UPDATED -> Single.just(Command.SyncOnboardingStatus)
            // States not listed produce Single.never(), so they emit nothing until a later state
            // replaces them.
            State.UPDATE_ACCESS_TOKEN -> handleUpdateAccessToken()
            else -> Single.never()
        }
    }

    private fun handleUpdateAccessToken(): Single<Any> {
        // The three components of the refresh result are forwarded unchanged, in the same order,
        // as a PostJsMessage effect.
        return updateWebViewAccessTokenRepository.refreshOrUpdateAccessToken()
            .flatMap { (messageId, type, payload) ->
                Single.just(
                    ViewEffect.PostJsMessage(
                        messageId,
                        type,
                        payload
                    )
                )
            }
    }

    private fun <T> handleResult(
        result: I2gCcpOnboardingRepository.Result<T>,
        onSuccess: (T) -> Observable<Any>,
    ): Observable<Any> {
        // Only Success calls onSuccess. Every other Result maps to exactly one command, so callers
        // only build output for the success case.
        return when (result) {
            is I2gCcpOnboardingRepository.Result.Success -> onSuccess(result.data)
            is I2gCcpOnboardingRepository.Result.Error -> Observable.just(Command.ShowError(result.cause))
            is I2gCcpOnboardingRepository.Result.Loading -> Observable.just(Command.ShowLoading)
            is I2gCcpOnboardingRepository.Result.Offline -> Observable.just(Command.ShowOffline)
        }
    }

}
