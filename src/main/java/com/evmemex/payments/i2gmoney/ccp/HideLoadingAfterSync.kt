/*
 * Ignores the settings value it receives and emits exactly one HideLoading command, so each
 * settings value maps to a single HideLoading.
 */
package com.evmemex.payments.i2gmoney.ccp

import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings

import io.reactivex.Observable

internal object HideLoadingAfterSync : (I2gCcpSettings) -> Observable<Any> {

    override fun invoke(i2gCcpSettings: I2gCcpSettings): Observable<Any> =
            Observable.just<Any>(I2gCcpContract.Command.HideLoading)
}
