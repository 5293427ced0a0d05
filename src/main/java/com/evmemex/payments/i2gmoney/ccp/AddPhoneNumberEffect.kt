/*
 * Turns the fromKycFlow flag into a one-item stream: a ShowKycApplication command when true,
 * otherwise an OpenAddPhoneNumber view effect.
 */
package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.Observable

internal object AddPhoneNumberEffect : (Boolean) -> Observable<Any> {

    override fun invoke(fromKycFlow: Boolean): Observable<Any> {
        return if (fromKycFlow) {
            Observable.just(I2gCcpContract.Command.ShowKycApplication)
        } else {
            Observable.just(I2gCcpContract.ViewEffect.OpenAddPhoneNumber)
        }
    }
}
