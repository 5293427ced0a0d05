/*
 * Turns automatic payouts on or off for the account, or instead returns a notice state when the
 * banking data or missing user confirmation blocks the change. Only when no check blocks it does
 * it send the new setting to the server, store the returned payments settings through SettingsDao,
 * and report the result. The request runs on the io scheduler, and results are observed on the ui
 * scheduler.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.updatePayments
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.payments.i2gmoney.banking.debitcard.AutoPayoutEnablementWorkflow.Params
import com.evmemex.payments.i2gmoney.banking.debitcard.AutoPayoutEnablementWorkflow.State
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.request.I2gBankingAutoPayoutPayload
import com.evmemex.rx.RxSchedulers

import io.reactivex.Observable
import io.reactivex.Single

class AutoPayoutEnablementAgent(
    private val api: I2gMoneyService,
    private val settingsDao: SettingsDao,
    private val schedulers: RxSchedulers
) : AutoPayoutEnablementWorkflow {

    /**
     * Checks run in order and the first match wins, so an account that is both prohibited and
     * pending a micro-deposit yields NotifyProhibitedAccount.
     */
    override fun toggleAutoPayout(params: Params): Observable<State> {
        return when {
            params.bankingData.isAccountProhibited -> {
                Observable.just(State.NotifyProhibitedAccount)
            }
            params.bankingData.isExternalBankUnlinked() -> {
                Observable.just(State.NotifyBankUnlinked)
            }
            params.bankingData.isPendingMicroDeposit() -> Observable.just(State.NotifyPendingMicroDeposit)
            // Only enabling needs confirmation; a call with isEnabled false, or with
            // isEnablementConfirmed true, skips this check and reaches the request.
            params.isEnabled && !params.isEnablementConfirmed -> Observable.just(State.NotifyEnablement)
            else -> {
                api.updateI2gBankingAutoPayoutSettings(
                    I2gBankingAutoPayoutPayload(
                        isAutoPayoutEnabled = params.isEnabled
                    )
                ).subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .flatMapSingle {
                        // A non-successful HTTP response becomes an Error state carrying the
                        // status code, not a stream error.
                        if (it.isSuccessful) {
                            val payload = it.bodyOrThrow()
                            // Complete is emitted only after the stored settings update finishes;
                            // the cast widens the Single to State.
                            settingsDao.updatePayments(payload.payments)
                                .async()
                                .andThen(Single.just(State.Complete as State))
                        } else {
                            Single.just(State.Error(IllegalStateException("Bad Response: ${it.code()}")))
                        }
                    }.onErrorReturn { State.Error(it) }
                    .startWith(State.Loading)
            }
        }
    }
}
