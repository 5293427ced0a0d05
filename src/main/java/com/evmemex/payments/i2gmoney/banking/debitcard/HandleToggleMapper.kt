/*
 * Translates each state of the auto payout enablement workflow into the view effects and commands
 * the debit card screen needs. The view state captured at construction supplies the item list for
 * every RerenderItems effect. Each branch except Loading and Complete redraws items from that
 * list. Loading and Complete only show or hide the spinner. The two bank follow-ups, unlinked bank
 * and pending micro deposit, tag their command with the auto payout toggle as source.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.Observable
import io.reactivex.ObservableSource

private class HandleToggleMapper(private val viewState: DebitCardContract.ViewState) :
    (AutoPayoutEnablementWorkflow.State) -> ObservableSource<*> {
    override fun invoke(state: AutoPayoutEnablementWorkflow.State): ObservableSource<*> =
        when (state) {
            is AutoPayoutEnablementWorkflow.State.Loading -> {
                Observable.just(DebitCardContract.ViewEffect.ShowLoading)
            }

            AutoPayoutEnablementWorkflow.State.Complete -> {
                Observable.just(DebitCardContract.ViewEffect.HideLoading)
            }

            is AutoPayoutEnablementWorkflow.State.NotifyProhibitedAccount -> {
                // The items are emitted before the dialog, so subscribers receive the redraw first
                // and the prompt second.
                Observable.just(
                    DebitCardContract.ViewEffect.RerenderItems(viewState.itemList()),
                    DebitCardContract.ViewEffect.ShowProhibitedAccountDialog
                )
            }

            AutoPayoutEnablementWorkflow.State.NotifyBankUnlinked -> {
                Observable.just(
                    DebitCardContract.ViewEffect.RerenderItems(viewState.itemList()),
                    DebitCardContract.Command.TriggerBankLinkingDialog(
                        DebitCardContract.BankLinkingSource.AUTO_PAYOUT_TOGGLE
                    )
                )
            }

            is AutoPayoutEnablementWorkflow.State.NotifyEnablement -> {
                Observable.just(
                    DebitCardContract.ViewEffect.RerenderItems(viewState.itemList()),
                    DebitCardContract.ViewEffect.ShowConfirmationDialog(
                        DebitCardContract.DialogConfirmationSource.AUTO_PAYOUT_ENABLEMENT
                    )
                )
            }

            is AutoPayoutEnablementWorkflow.State.Error -> {
                // On error the cause is shown first, then loading is hidden, and the list is
                // redrawn last. Besides Complete, this is the only branch that hides loading.
                Observable.just(
                    DebitCardContract.ViewEffect.ShowError(state.cause),
                    DebitCardContract.ViewEffect.HideLoading,
                    DebitCardContract.ViewEffect.RerenderItems(viewState.itemList())
                )
            }

            is AutoPayoutEnablementWorkflow.State.NotifyPendingMicroDeposit -> {
                Observable.just(
                    DebitCardContract.ViewEffect.RerenderItems(viewState.itemList()),
                    DebitCardContract.Command.TriggerVerifyMicroDeposit(
                        DebitCardContract.BankLinkingSource.AUTO_PAYOUT_TOGGLE
                    )
                )
            }
        }
}
