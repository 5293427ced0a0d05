/*
 * Maps each banking enablement workflow state to a short stream of view effects. Loading shows the
 * spinner. Complete, Cancel and InitialSetup only hide it. Error shows the cause, hides the
 * spinner and then re-renders the items.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingEnablementWorkflow

import io.reactivex.Observable

/**
 * Accepts banking enablement toggle process state to trigger appropriate visual side effect
 * and send UI commands if necessary
 *
 * @property viewState  its items are re-rendered when the enablement process fails
 */
internal class HandleBankingToggleEffects(
    private val viewState: I2gMoneyDetailsContract.ViewState
) :
    (I2gMoneyBankingEnablementWorkflow.State) -> Observable<Any>
{
    @Suppress("IMPLICIT_CAST_TO_ANY", "RedundantSuppression")
    override fun invoke(
        data: I2gMoneyBankingEnablementWorkflow.State
    ): Observable<Any> {
        // The when has no else branch, so a new State subtype needs its own branch here. On Error
        // the three effects come out in this order, and the items are read from viewState when
        // invoke runs.
        return when (data) {
            is I2gMoneyBankingEnablementWorkflow.State.Loading ->
                Observable.just(
                    I2gMoneyDetailsContract.ViewEffect.ShowLoading
                )
            is I2gMoneyBankingEnablementWorkflow.State.Complete,
            is I2gMoneyBankingEnablementWorkflow.State.Cancel,
            is I2gMoneyBankingEnablementWorkflow.State.InitialSetup ->
                Observable.just(
                    I2gMoneyDetailsContract.ViewEffect.HideLoading
                )
            is I2gMoneyBankingEnablementWorkflow.State.Error ->
                Observable.just(
                    I2gMoneyDetailsContract.ViewEffect.ShowError(data.cause),
                    I2gMoneyDetailsContract.ViewEffect.HideLoading,
                    I2gMoneyDetailsContract.ViewEffect.RerenderItems(viewState.items)
                )
        }
    }
}
