/*
 * Runs the charge-card terms screen. On start it fetches the terms URL, sends each view command
 * through workflow to produce effects or more commands, and folds each command into the view state
 * in reducer. Repository results for the URL go through handleResult, which turns them into Show,
 * ShowError, ShowLoading or ShowOffline commands; the reducer uses these to set url and loading. A
 * ChangeTermsState command carrying UPDATE_ACCESS_TOKEN refreshes the web view token and returns
 * it as a JavaScript message effect. Error, offline and exit commands become one-shot snackbar or
 * exit effects.
 */
package com.evmemex.payments.chargeacard.i2gmoney.terms

import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.UiPresenter
import com.evmemex.payments.i2gmoney.webviewtoken.UpdateWebViewAccessTokenRepository
import io.reactivex.Observable
import io.reactivex.Single

/**
 * initialCommands queues Fetch, so the URL starts loading without any input from the view.
 */
class I2gChargeCardTermsPresenter(
    private val repository: I2gChargeCardTermsRepository,
    private val updateWebViewAccessTokenRepository: UpdateWebViewAccessTokenRepository
) : UiPresenter<I2gChargeCardTermsContract.Command, I2gChargeCardTermsContract.ViewState, I2gChargeCardTermsContract.ViewEffect, ViewModel>(
    initialState = I2gChargeCardTermsContract.ViewState(),
    initialCommands = listOf(I2gChargeCardTermsContract.Command.TermsAndConditionsUrl.Fetch)
), PresenterResult<Unit> by ResultHandler() {

    companion object {
        /**
         * Factory that wires in default repository instances, so callers need no dependencies.
         */
        fun create(): I2gChargeCardTermsPresenter {
            return I2gChargeCardTermsPresenter(
                I2gChargeCardTermsRepository(),
                UpdateWebViewAccessTokenRepository()
            )
        }
    }

    override fun workflow(
        command: Observable<I2gChargeCardTermsContract.Command>,
        viewState: Observable<I2gChargeCardTermsContract.ViewState>
    ): Observable<Any> {
        // publish shares one upstream subscription among the five ofType branches, so each command
        // is read once and routed only to the branch for its type.
        return command.publish { shared ->
            Observable.mergeArray(
                shared.ofType(I2gChargeCardTermsContract.Command.TermsAndConditionsUrl.Fetch::class.java)
                    .switchMap {
                        // switchMap disposes any fetch still in flight when a new Fetch arrives,
                        // so only the latest request emits Show or error commands.
                        fetchTermsAndConditionsUrl()
                    },

                shared.ofType(I2gChargeCardTermsContract.Command.ChangeTermsState::class.java)
                    .filter { it.state == I2gChargeCardTermsController.I2gChargeCardTermsMessages.State.UPDATE_ACCESS_TOKEN }
                    .flatMapSingle { command ->
                        handleTermsState(command.state)
                    },

                shared.ofType(I2gChargeCardTermsContract.Command.ShowError::class.java)
                    .map { command ->
                        I2gChargeCardTermsContract.ViewEffect.ErrorSnackbar(command.error)
                    },

                shared.ofType(I2gChargeCardTermsContract.Command.ShowOffline::class.java)
                    .map { command ->
                        I2gChargeCardTermsContract.ViewEffect.OfflineSnackbar
                    },

                shared.ofType(I2gChargeCardTermsContract.Command.ExitScreen::class.java)
                    .map {
                        // The reducer also clears loading for ExitScreen, so no spinner is left
                        // showing while the screen closes.
                        I2gChargeCardTermsContract.ViewEffect.ContinueExit
                    }
            )
        }
    }

    override fun reducer(
        viewState: I2gChargeCardTermsContract.ViewState,
        command: I2gChargeCardTermsContract.Command
    ): I2gChargeCardTermsContract.ViewState {
        return when (command) {            
            // Fetch leaves the state unchanged. loading turns on only when the repository emits
            // Loading, which becomes ShowLoading.
            I2gChargeCardTermsContract.Command.TermsAndConditionsUrl.Fetch -> {
                viewState.copy()
            }

            is I2gChargeCardTermsContract.Command.TermsAndConditionsUrl.Show -> {
                // Show both stores the URL and ends loading; no separate command is needed to hide
                // the spinner.
                viewState.copy(url = command.url, loading = false)
            }
            
            is I2gChargeCardTermsContract.Command.ChangeTermsState -> {
                // Every state is recorded here, including states that workflow filters out before
                // any token refresh.
                viewState.copy(termsState = command.state)
            }

            I2gChargeCardTermsContract.Command.ShowLoading -> {
                viewState.copy(loading = true)
            }

            is I2gChargeCardTermsContract.Command.ShowError -> {
                // ShowError, ShowOffline and ExitScreen all end loading. The snackbars come
                // separately, as effects from workflow.
                viewState.copy(loading = false)
            }

            I2gChargeCardTermsContract.Command.ShowOffline -> {
                viewState.copy(loading = false)
            }

            is I2gChargeCardTermsContract.Command.ExitScreen -> {
                viewState.copy(loading = false)
            }
        }
    }

    internal fun fetchTermsAndConditionsUrl(): Observable<Any> {
        // Each repository emission is mapped on its own. For example, Loading followed by
        // Success(url) yields ShowLoading and then Show(url).
        return repository.getTermsAndConditionsUrl()
            .flatMap { result ->
                handleResult(result) { url ->
                    Observable.just(I2gChargeCardTermsContract.Command.TermsAndConditionsUrl.Show(url))
                }
            }
    }

    /**
     * Only UPDATE_ACCESS_TOKEN produces output. Every other state yields Single.never(), which
     * emits nothing, so only UPDATE_ACCESS_TOKEN reaches it; a later page message does not cancel
     * a token refresh still pending.
     */
    internal fun handleTermsState(termsState: I2gChargeCardTermsController.I2gChargeCardTermsMessages.State): Single<Any> {
        return when (termsState) {
            I2gChargeCardTermsController.I2gChargeCardTermsMessages.State.UPDATE_ACCESS_TOKEN -> handleUpdateAccessToken()
            else -> Single.never()
        }
    }

    private fun handleUpdateAccessToken(): Single<Any> {
        // The destructured triple is wrapped unchanged into a PostJsMessage effect. A failed
        // refresh reaches flatMapSingle as an error on the merged stream.
        return updateWebViewAccessTokenRepository.refreshOrUpdateAccessToken()
            .flatMap { (state, accessToken, expirationTime) ->
                Single.just(
                    I2gChargeCardTermsContract.ViewEffect.PostJsMessage(
                        state,
                        accessToken,
                        expirationTime
                    )
                )
            }
    }

    /**
     * Only Success calls onSuccess. The other three cases map straight to a fixed command and
     * ignore the callback.
     */
    private fun <T> handleResult(
        result: I2gChargeCardTermsRepository.Result<T>,
        onSuccess: (T) -> Observable<Any>
    ): Observable<Any> {
        return when (result) {
            is I2gChargeCardTermsRepository.Result.Success -> {
                onSuccess(result.data)
            }

            is I2gChargeCardTermsRepository.Result.Error -> {
                Observable.just(I2gChargeCardTermsContract.Command.ShowError(result.cause))
            }

            is I2gChargeCardTermsRepository.Result.Loading -> {
                Observable.just(I2gChargeCardTermsContract.Command.ShowLoading)
            }

            is I2gChargeCardTermsRepository.Result.Offline -> {
                Observable.just(I2gChargeCardTermsContract.Command.ShowOffline)
            }
        }
    }
}
