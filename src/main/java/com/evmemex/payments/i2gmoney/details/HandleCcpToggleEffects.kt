/*
 * Turns Ccp global enablement workflow states into view effects. The Complete state and a Cancel
 * for OnboardingNeeded both only hide the loading indicator.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.ccp.I2gCcpGlobalEnablementWorkflow

import io.reactivex.Observable

internal object HandleCcpToggleEffects :
    (I2gCcpGlobalEnablementWorkflow.State) -> Observable<Any>
{
    override fun invoke(
        data: I2gCcpGlobalEnablementWorkflow.State
    ): Observable<Any> {
        // Neither this when nor the nested one has an else branch, so any new State subtype or
        // Cancel reason needs a branch added here.
        return when (data) {
            is I2gCcpGlobalEnablementWorkflow.State.Complete ->
                Observable.just(
                    I2gMoneyDetailsContract.ViewEffect.HideLoading
                )
            is I2gCcpGlobalEnablementWorkflow.State.Cancel ->
                when (data.reason) {
                    is I2gCcpGlobalEnablementWorkflow.State.Cancel.Reason.OnboardingNeeded ->
                        Observable.just(
                            I2gMoneyDetailsContract.ViewEffect.HideLoading
                        )
                }
        }
    }
}
