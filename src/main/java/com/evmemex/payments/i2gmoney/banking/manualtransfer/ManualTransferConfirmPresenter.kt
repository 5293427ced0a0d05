/*
 * Drives the manual-transfer confirmation screen. The workflow routes each incoming command by
 * type to a repository call or a navigation step, and emits view effects or further commands. The
 * reducer folds ShowData and SaveCustomerToken into a state that starts from the constructor
 * amount. Every repository emission passes through handleResult, which turns loading, error and
 * offline states into shared effects and passes only success data to a callback for each flow. A
 * successful transfer emits TriggerResultSuccess, which records a SUCCESS page result and
 * navigates back, and onPostBind connects those results to the view.
 */
package com.evmemex.payments.i2gmoney.banking.manualtransfer

import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.UiPresenter
import com.evmemex.controller.BaseController
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferConfirmContract.Command
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferConfirmContract.ViewEffect
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferConfirmContract.ViewState
import com.evmemex.payments.i2gmoney.banking.otp.I2gMoneyBankingInitiateOtpWorkflow
import com.evmemex.rx.toPair
import com.evmemex.rx.withLatestFromWaitingFirst
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign

class ManualTransferConfirmPresenter(
    private val amount: Long,
    private val manualTransferConfirmRepository: ManualTransferConfirmRepository = ManualTransferConfirmRepository(),
    private val tracker: ManualTransferTracker = ManualTransferTracker()
) : UiPresenter<
        Command,
        ViewState,
        ViewEffect,
        ConfirmView
        >(
    initialState = ViewState(amount = amount),
    initialCommands = listOf(Command.ObserveBanking)
), PresenterResult<Any> by ResultHandler() {

    override fun workflow(
        command: Observable<Command>,
        viewState: Observable<ViewState>
    ): Observable<Any> {

        // publish shares one subscription to the command stream among all five branches, so each
        // branch filters by type without subscribing upstream again.
        return command.publish {
            // The request branches use switchMap, so a new command of the same type drops the
            // previous in-flight request. SaveCustomerToken is paired with the latest view state,
            // waiting for the first one if none has arrived yet, and the transfer amount comes
            // from that state.
            Observable.mergeArray(
                it.ofType<Command.ObserveBanking>()
                    .switchMap { observeBanking() },
                it.ofType<Command.TriggerOtp>()
                    .switchMap { handleInitiateOtp() },
                it.ofType<Command.SaveCustomerToken>()
                    .withLatestFromWaitingFirst(viewState, toPair())
                    .switchMap { (command, viewState) ->
                        handleTransferFundsFlow(
                            customerToken = command.token,
                            amount = viewState.amount
                        )
                    },
                it.ofType<Command.TriggerBack>()
                    .map {
                        tracker.trackBackFromConfirmScreen()
                        ViewEffect.NavigateBack
                    },
                it.ofType<Command.TriggerResultSuccess>()
                    .map {
                        // The reducer never changes amount, so this constructor value equals the
                        // state amount sent with the transfer.
                        tracker.confirmTapped(amount = amount)
                        // The result is set as a side effect before NavigateBack is emitted, so it
                        // is recorded before the screen closes.
                        setResult(BaseController.PageResult.Result.SUCCESS)
                        ViewEffect.NavigateBack
                    })
        }
    }

    override fun reducer(
        viewState: ViewState,
        command: Command
    ): ViewState {
        // Any other command leaves the state unchanged. SaveCustomerToken both stores the token
        // here and starts the transfer in the workflow.
        return when (command) {
            is Command.ShowData -> viewState.copy(
                bankDetails = command.bankDetails,
                processingDays = command.processingDays
            )
            is Command.SaveCustomerToken -> viewState.copy(customerToken = command.token)
            else -> viewState
        }
    }

    private fun handleInitiateOtp(): Observable<Any> {
        return manualTransferConfirmRepository
            .initiateUnitOtp()
            .flatMap {
                // The repository wrapper is handled first, and then the OTP workflow's own state
                // is matched. An error shows its cause, while a result opens phone verification
                // with the number and token. Both cases hide loading.
                it.handleResult { state ->
                    when (state) {
                        is I2gMoneyBankingInitiateOtpWorkflow.State.Error -> {
                            Observable.just(
                                ViewEffect.ShowError(state.cause),
                                ViewEffect.HideLoading
                            )
                        }
                        is I2gMoneyBankingInitiateOtpWorkflow.State.Result -> {
                            Observable.just(
                                ViewEffect.NavigateToVerifyPhoneNumber(
                                    state.phoneNumber,
                                    state.verificationToken
                                ),
                                ViewEffect.HideLoading
                            )
                        }
                    }
                }
            }
    }

    private fun handleTransferFundsFlow(
        customerToken: String,
        amount: Long
    ): Observable<Any> {
        return manualTransferConfirmRepository.transferFunds(
            customerToken = customerToken,
            amount = amount
        )
            .flatMap {
                // The success payload is ignored. HideLoading is emitted before
                // TriggerResultSuccess, which is the command handled by the workflow's final
                // branch.
                it.handleResult {
                    Observable.just(
                        ViewEffect.HideLoading,
                        Command.TriggerResultSuccess
                    )
                }
            }
    }

    private fun observeBanking(): Observable<Any> {
        return manualTransferConfirmRepository.observeBankingData()
            .flatMap {
                // In the success pair, first holds the bank details and second the processing
                // days.
                it.handleResult { bodyData ->
                    Observable.just(
                        Command.ShowData(
                            bankDetails = bodyData.first,
                            processingDays = bodyData.second
                        )
                    )
                }
            }
    }

    private fun <T> ManualTransferConfirmRepository.Result<out T>.handleResult(
        onSuccess: (T) -> Observable<Any>
    ): Observable<Any> {
        // Error and Offline each add HideLoading so that a spinner started by Loading is cleared.
        // Loading emits ShowLoading and nothing else.
        return when (this) {
            is ManualTransferConfirmRepository.Result.Error -> {
                Observable.just(
                    ViewEffect.ShowError(cause),
                    ViewEffect.HideLoading
                )
            }
            is ManualTransferConfirmRepository.Result.Loading -> {
                Observable.just(
                    ViewEffect.ShowLoading
                )
            }
            is ManualTransferConfirmRepository.Result.Offline -> {
                Observable.just(
                    ViewEffect.OfflineSnackbar,
                    ViewEffect.HideLoading
                )
            }
            is ManualTransferConfirmRepository.Result.Success -> {
                onSuccess(data)
            }
        }
    }

    override fun onPostBind(viewModel: ConfirmView, subs: CompositeDisposable) {
        // Adding the connection to subs ties its lifetime to this binding's disposables.
        subs += viewModel.connectResults()
    }
}
