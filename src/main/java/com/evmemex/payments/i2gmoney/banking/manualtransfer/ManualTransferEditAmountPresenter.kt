/*
 * Drives the manual-transfer amount screen. At start it issues ObserveBanking, which loads banking
 * details from the dao and turns them into ShowData. Typed amounts and Next taps are checked
 * against the latest view state, and the reducer folds the resulting commands into amount, data
 * and errorMessage. Until ShowData arrives there is nothing to validate against, so every amount
 * change clears the error.
 */
package com.evmemex.payments.i2gmoney.banking.manualtransfer

import com.evmemex.StringInfo
import com.evmemex.UiPresenter
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.DI
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.banking.data.ManualTransferData
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferEditAmountContract.Command
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferEditAmountContract.ViewEffect
import com.evmemex.payments.i2gmoney.banking.manualtransfer.ManualTransferEditAmountContract.ViewState
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.toPair
import com.evmemex.rx.withLatestFromWaitingFirst
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType

class ManualTransferEditAmountPresenter(
    private val dao: I2gMoneyContextDao = DI.instance(),
    private val tracker: ManualTransferTracker = ManualTransferTracker()
) : UiPresenter<Command, ViewState, ViewEffect, View>(
    initialState = ViewState(),
    initialCommands = listOf(Command.ObserveBanking)
) {

    override fun workflow(
        command: Observable<Command>,
        viewState: Observable<ViewState>
    ): Observable<Any> = command.publish { commandsPublish ->
        Observable.mergeArray(
            commandsPublish.ofType<Command.ObserveBanking>().switchMap {
                // switchMap drops the previous load whenever ObserveBanking is issued again. Each
                // value passing takeResults re-runs screenPresented, so the tracker fires on every
                // data update, not only once.
                dao.getI2gMoney().async().takeResults().map {
                    tracker.screenPresented()

                    val manualTransferData =
                        ManualTransferData.from(it.bankingDetails)

                    Command.ShowData(manualTransferData)
                }
            },

            commandsPublish.ofType<Command.TriggerAmountChanged>()
                .withLatestFromWaitingFirst(viewState, toPair())
                .map { (command, viewState) -> handleAmountChanged(command.value, viewState) },

            commandsPublish.ofType<Command.TriggerNextClicked>()
                .takeLatestFrom(viewState).map {
                    // Amount and summary come from the state at tap time. The summary is null
                    // while data has not loaded.
                    tracker.nextButtonPressed(
                        it.amount,
                        it.data?.partnerBankAccountSummary
                    )
                    onNextClicked(it)
                },

            commandsPublish.ofType<Command.TrackDismiss>()
                .map {
                    tracker.dismissButtonTapped()
                    ViewEffect.NavigateBack
                }
        )
    }

    /**
     * Validates the raw value carried by the command rather than viewState.amount, so the check
     * does not depend on whether the reducer has already stored the new amount.
     */
    private fun handleAmountChanged(
        value: Long,
        viewState: ViewState
    ): Command =
        viewState.data?.let {
            val errorMessage = it.getErrorMessage(value)
            // A null or blank message becomes TriggerAmountNoOp, which the reducer turns into
            // errorMessage "".
            if (errorMessage.isNullOrBlank()) {
                Command.TriggerAmountNoOp
            } else {
                Command.TriggerAmountError(errorMessage)
            }
        } ?: Command.TriggerAmountNoOp

    /**
     * Branches are checked in order. An amount of 0 gives the empty-amount error even when no
     * error is shown. An amount of 500 with a blank error navigates with 500. Any stored error
     * gives NoOp, so that error stays visible.
     */
    private fun onNextClicked(viewState: ViewState): Any =
        when {
            viewState.amount == 0L -> Command.TriggerAmountError(
                StringInfo(R.string.manual_transfer_error_empty_amount)
            )
            viewState.errorMessage.isBlank() -> ViewEffect.NavigateToConfirmTransfer(viewState.amount)
            else -> Command.NoOp
        }

    /**
     * Commands not listed here, such as NoOp, leave the state unchanged.
     */
    override fun reducer(
        viewState: ViewState,
        command: Command
    ): ViewState =
        when (command) {
            is Command.ShowData -> viewState.copy(data = command.manualTransferData)
            is Command.TriggerAmountChanged -> viewState.copy(amount = command.value)
            is Command.TriggerAmountNoOp -> viewState.copy(errorMessage = "")
            is Command.TriggerAmountError -> viewState.copy(errorMessage = command.value)
            else -> viewState
        }

    private companion object
}
