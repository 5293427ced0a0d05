/*
 * Unlinks the PayPal account on the server, then copies the payment settings from the server's
 * result into the locally stored settings. Progress is reported as a stream of workflow states.
 */
package com.evmemex.payments.paypal.datasource

import com.evmemex.datastore.classInfo
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.Single

class PayPalUnlinkAgent(
    private val remoteSource: PayPalRemoteSource,
    private val settingsDao: SettingsDao,
    private val schedulers: RxSchedulers
) : PayPalUnlinkWorkflow {

    /**
     * Emits Loading first, then Complete once the local settings write finishes. Any error from
     * the request or the write is turned into a single Error state, so the returned stream never
     * ends with an error.
     */
    override fun unlink(): Observable<PayPalUnlinkWorkflow.State> {
        return remoteSource.unlinkPayPalEc()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .flatMap<PayPalUnlinkWorkflow.State> { result ->
                // Copy the payment settings returned by the server into the local settings
                settingsDao.mutate {
                    val payments = result.payments
                    payments.classInfo.clone(payments, content.companySettings.payments, false)
                }
                    .async()
                    .andThen(Single.just(PayPalUnlinkWorkflow.State.Complete))
            }
            .toObservable()
            .onErrorReturn { PayPalUnlinkWorkflow.State.Error(it) }
            .startWith(PayPalUnlinkWorkflow.State.Loading)
    }
}
