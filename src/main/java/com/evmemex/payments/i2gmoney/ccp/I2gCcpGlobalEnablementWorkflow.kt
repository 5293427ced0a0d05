/*
 * Turns the company-wide CCP payment option on or off. It first reads the stored payment settings.
 * If the application is not yet applied, it returns a Cancel asking for onboarding and makes no
 * server call. Otherwise it sends the new flag, saves the returned payments locally and emits
 * Complete.
 */
package com.evmemex.payments.i2gmoney.ccp

import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.updatePayments
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.request.I2gMoneySettingsPayload
import com.evmemex.rx.RxSchedulers
import io.reactivex.Single

class I2gCcpGlobalEnablementWorkflow(
    private val apiService: I2gMoneyService,
    private val settingsDao: SettingsDao,
    private val schedulers: RxSchedulers
) {

    fun togglePayment(isChecked: Boolean): Single<State> {

        // Kept as a lambda so the server call runs only when the settings check allows it; network
        // work runs on io and results arrive on ui.
        val toggleCcp = { ccpIsAllowed: Boolean ->
            apiService.enableI2gMoneyCcp(I2gMoneySettingsPayload(ccpIsAllowed))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .flatMap { result ->
                    if (!result.isSuccessful) {
                        // A non-2xx response fails the Single here, so local settings stay
                        // unchanged.
                        throw IllegalStateException("Bad Response: ${result.code()}")
                    }
                    val paymentResponse = result.bodyOrThrow()
                    // Complete is emitted only after this local update finishes.
                    settingsDao.updatePayments(paymentResponse.payments)
                        .async()
                        .andThen(Single.just(State.Complete))
                }
        }

        return settingsDao.getSettings()
            .async()
            .takeSingleResult()
            .map { it.content.companySettings.payments }
            .map { I2gCcpSettings.from(it) }
            .flatMap { ccpSettings ->
                when (ccpSettings.applicationStatus.isNotApplied()) {
                    // On this path isChecked is ignored.
                    true -> Single.just(State.Cancel(State.Cancel.Reason.OnboardingNeeded))
                    else -> toggleCcp(isChecked)
                }
            }
    }

    sealed class State {
        object Complete : State()

        data class Cancel(
            val reason: Reason
        ) : State() {
            sealed class Reason {
                object OnboardingNeeded : Reason()
            }
        }
    }
}
