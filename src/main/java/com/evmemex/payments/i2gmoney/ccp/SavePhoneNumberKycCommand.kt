/*
 * Maps any Unit result to a single ShowKycApplication command, the same command
 * AddPhoneNumberEffect emits when fromKycFlow is true.
 */
package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.Observable

internal object SavePhoneNumberKycCommand : (Unit) -> Observable<Any> {

    override fun invoke(result: Unit): Observable<Any> {
        return Observable.just(I2gCcpContract.Command.ShowKycApplication)
    }
}
