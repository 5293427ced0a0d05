/*
 * Runs the I2g money screen as a reactive presenter. Three start-up commands trigger an
 * availability check and two repository subscriptions. Each repository result becomes either an
 * update command or a ShowError command. The reducer copies updates and tab selections into the
 * view state. Error, menu and back commands become one-shot view effects, and tab and back
 * handling read the latest view state to pick a tracking call.
 */
package com.evmemex.payments.i2gmoney

import com.evmemex.UiPresenter
import com.evmemex.payments.i2gmoney.I2gMoneyContract.Command
import com.evmemex.payments.i2gmoney.I2gMoneyContract.ViewEffect
import com.evmemex.payments.i2gmoney.I2gMoneyContract.ViewState
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability
import com.evmemex.payments.i2gmoney.data.I2gMoneyTabSelection
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.toPair
import com.evmemex.tracking.ScreenName

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.ofType

class I2gMoneyPresenter(
        private val repository: I2gMoneyRepository,
        private val tracker: I2gMoneyTracker,
        private val availability: I2gMoneyAvailability?
) : UiPresenter<Command, ViewState, ViewEffect, ViewModel>(
        initialState = ViewState.INITIAL,
        initialCommands = listOf(
                Command.Availability.Check,
                Command.I2gMoneyBanking.Observe,
                Command.I2gMoneyCcp.Observe
        )
) {
    companion object {
        /**
         * Builds a fresh repository, plus a tracker that is given the screen the user came from.
         * The optional availability goes straight to the presenter.
         */
        fun create(
                previousScreenName: ScreenName,
                availability: I2gMoneyAvailability?
        ): I2gMoneyPresenter {
            return I2gMoneyPresenter(
                    I2gMoneyRepository(),
                    I2gMoneyTracker(previousScreenName),
                    availability
            )
        }
    }

    override fun workflow(
            command: Observable<Command>,
            viewState: Observable<ViewState>
    ): Observable<out Any> {
        // publish subscribes to the command stream only once and shares it, so every ofType branch
        // below sees the same commands.
        return command.publish {
            Observable.mergeArray(
                    it.ofType<Command.ShowError>().map { command ->
                        ViewEffect.ErrorSnackbar(command.error)
                    },

                    it.ofType<Command.Availability.Check>().switchMapSingle {
                        // switchMapSingle drops a check that is still running if another Check
                        // command arrives.
                        checkAvailability(availability)
                    },

                    it.ofType<Command.I2gMoneyBanking.Observe>().switchMap {
                        // switchMap replaces the previous subscription when Observe is sent again,
                        // so updates are not doubled.
                        observeBanking()
                    },
                    it.ofType<Command.I2gMoneyCcp.Observe>().switchMap {
                        observeCcp()
                    },

                    it.ofType<Command.TabSelected>().withLatestFrom(viewState, toPair())
                            .switchMapSingle { (selected, state) ->
                                handleTabSelected(selected.selection, state.availability)
                            },

                    it.ofType<Command.BackClicked>().takeLatestFrom(viewState).switchMapSingle {
                        // Availability and selection come from the latest view state here, not
                        // from the constructor argument, so they reflect any Update already
                        // reduced.
                        handleBackClicked(availability = it.availability, selection = it.tabSelection)
                    },
                    it.ofType<Command.MenuClicked>()
                            .doOnNext { tracker.menuTapped() }
                            .map { ViewEffect.NavigateToDetails }
            )
        }
    }

    override fun reducer(viewState: ViewState, command: Command): ViewState {
        // Any other command, such as ShowError or BackClicked, returns the state unchanged.
        return when (command) {
            is Command.Availability.Update -> viewState.copy(availability = command.availability)
            is Command.TabSelected -> viewState.copy(tabSelection = command.selection)
            is Command.I2gMoneyBanking.Update -> viewState.copy(i2gBankingData = command.i2gBankingData)
            is Command.I2gMoneyCcp.Update -> viewState.copy(i2gCardPaymentsSettings = command.i2gCardPaymentsSettings)
            else -> viewState
        }
    }

    /**
     * A Success result becomes Availability.Update, and an Error becomes ShowError.
     */
    private fun checkAvailability(availability: I2gMoneyAvailability?): Single<Command> {
        return repository.getAvailability(availability)
                .map { result ->
                    handleResult(result) { Command.Availability.Update(it) }
                }
    }

    private fun observeBanking(): Observable<Command> {
        return repository.observeBankingData()
                .map { result ->
                    handleResult(result) { Command.I2gMoneyBanking.Update(it) }
                }
    }

    private fun observeCcp(): Observable<Command> {
        return repository.observeCardPaymentsSettings()
                .map { result ->
                    handleResult(result) { Command.I2gMoneyCcp.Update(it) }
                }
    }

    // Only tracks the tab switch; never emits a command.
    private fun handleTabSelected(
            selection: I2gMoneyTabSelection,
            availability: I2gMoneyAvailability
    ): Single<Command> {
        return when {
            // Tracking happens only when isBothAvailable() holds. For example, selecting
            // CARD_PAYMENTS then calls ccpTabSelected, and with any other availability nothing is
            // tracked.
            availability.isBothAvailable() -> {
                when (selection) {
                    I2gMoneyTabSelection.BANKING -> tracker.bankingTabSelected()
                    I2gMoneyTabSelection.CARD_PAYMENTS -> tracker.ccpTabSelected()
                }
                // Single.never() completes nothing. The inner Single stays subscribed until
                // switchMapSingle disposes it on the next TabSelected.
                Single.never()
            }
            else -> Single.never()
        }
    }

    private fun handleBackClicked(availability: I2gMoneyAvailability, selection: I2gMoneyTabSelection): Single<ViewEffect> {
        // Every branch ends in NavigateBack, and only the tracking call differs. For example, BOTH
        // with the CARD_PAYMENTS tab calls ccpBackTapped, BANKING_ONLY calls bankingBackTapped,
        // and UNKNOWN tracks nothing.
        when (availability) {
            I2gMoneyAvailability.BANKING_ONLY -> tracker.bankingBackTapped()
            I2gMoneyAvailability.CARD_PAYMENTS_ONLY -> tracker.ccpBackTapped()
            I2gMoneyAvailability.UNKNOWN -> Unit
            I2gMoneyAvailability.BOTH -> {
                when (selection) {
                    I2gMoneyTabSelection.BANKING -> {
                        tracker.bankingBackTapped()
                        return Single.just(ViewEffect.NavigateBack)
                    }
                    I2gMoneyTabSelection.CARD_PAYMENTS -> {
                        tracker.ccpBackTapped()
                        return Single.just(ViewEffect.NavigateBack)
                    }
                    else -> return Single.just(ViewEffect.NavigateBack)
                }
            }
        }
        return Single.just(ViewEffect.NavigateBack)
    }

    /**
     * Turns a repository result into a command. Success goes through onSuccess, and Error becomes
     * ShowError carrying the cause. When ShowError comes back in as a command, the workflow maps
     * it to an ErrorSnackbar effect.
     */
    private fun <T> handleResult(
            result: I2gMoneyRepository.Result<T>,
            onSuccess: (T) -> Command
    ): Command {
        return when (result) {
            is I2gMoneyRepository.Result.Success -> onSuccess.invoke(result.data)
            is I2gMoneyRepository.Result.Error -> Command.ShowError(result.cause)
        }
    }
}
