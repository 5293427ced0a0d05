/*
 * Turns a request to switch bank payments on or off into a stream of workflow states for the
 * caller. An account that has not applied goes straight to initial setup. Otherwise the choice is
 * sent to the service and the returned payment settings are stored through the settings DAO. The
 * stream then reports loading, followed by completion or an error.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.StringInfo
import com.evmemex.datastore.R
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.updatePayments
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.request.I2gMoneySettingsPayload
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SettingsI2GMoneyBankingAgent(
    private val settingsDao: SettingsDao,
    private val api: I2gMoneyService
) : I2gMoneyBankingEnablementWorkflow {

    /**
     * For a not-applied account this emits exactly one state. Otherwise it emits Loading first,
     * then Complete or Error. onErrorReturn turns any failure of the request, body read or save
     * into an Error item, so the stream does not end with an error.
     */
    override fun togglePayment(params: I2gMoneyBankingEnablementWorkflow.Params): Observable<I2gMoneyBankingEnablementWorkflow.State> {
        return if (params.banking.status == I2gMoneyBankingData.ApplicationStatus.NOT_APPLIED) {
            Observable.just(I2gMoneyBankingEnablementWorkflow.State.InitialSetup)
        } else {
            val payload = I2gMoneySettingsPayload(
                params.isEnabled
            )
            // The request runs on the io scheduler, and its response is handled on the Android
            // main thread.
            api.enableI2gMoneyBanking(payload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapSingle {
                    if (it.isSuccessful) {
                        // Complete is emitted only after the save finishes, so an observer never
                        // sees Complete before the stored settings are updated. A failed save
                        // reaches onErrorReturn instead.
                        val response = it.bodyOrThrow()
                        saveI2gMoneySettings(response.payments)
                            .andThen(Single.just(I2gMoneyBankingEnablementWorkflow.State.Complete))
                    } else {
                        // Only the HTTP status code is logged. The Error handed on carries a
                        // generic message built from the shared error string resource, not the
                        // server's reason.
                        Timber.e("Couldn't toggle Bank. Bad Response: " + it.code())

                        Single.just(
                            I2gMoneyBankingEnablementWorkflow.State.Error(
                                Throwable(StringInfo(R.string.generic_error).toString())
                            )
                        )
                    }
                }
                .onErrorReturn { I2gMoneyBankingEnablementWorkflow.State.Error(it) }
                .startWith(I2gMoneyBankingEnablementWorkflow.State.Loading)
        }
    }

    /**
     * Stores the payments section of the company settings from the response. togglePayment chains
     * this before emitting Complete.
     */
    fun saveI2gMoneySettings(response: CompanySettings.Payments): Completable = settingsDao.updatePayments(response).async()
}
