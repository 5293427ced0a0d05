/*
 * Sends the auto payout setting to the server and, on success, saves the returned payments
 * settings locally before emitting Complete. The request is subscribed on the IO scheduler. A
 * non-successful response throws IllegalStateException inside flatMap, which the Single emits as
 * an error.
 */
package com.evmemex.payments.i2gmoney.instantpayout

import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.updatePayments
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.request.EnableAutoPayoutPayload
import com.evmemex.rx.RxSchedulers
import io.reactivex.Single

class InstantPayoutEnablementWorkflow(
    private val apiService: I2gMoneyService,
    private val settingsDao: SettingsDao,
    private val schedulers: RxSchedulers
) {

    sealed class State {
        object Complete : State()
    }

    fun toggleAutoPayout(isEnabled: Boolean): Single<State> {
        return apiService.enableAutoPayout(EnableAutoPayoutPayload(isEnabled))
            .subscribeOn(schedulers.io())
            .flatMap { response ->
                when {
                    // Complete is emitted only after the local update finishes, so later reads see
                    // the new settings. The cast widens the type to State.
                    response.isSuccessful -> settingsDao.updatePayments(response.bodyOrThrow().payments)
                        .async()
                        .andThen(Single.just(State.Complete as State))
                    else -> throw IllegalStateException("Bad response: ${response.code()}")
                }
            }
    }
}
