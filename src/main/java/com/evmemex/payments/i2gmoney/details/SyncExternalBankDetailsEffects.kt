package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyExternalBankDetails

import io.reactivex.Observable

/**
 * Returns an [Observable] including one command to observe the external bank account details and
 * one view effect to hide the loading screen
 */
internal object SyncExternalBankDetailsEffects :
    (I2gMoneyExternalBankDetails) -> Observable<Any>
{
    /**
     * The Observe command is emitted before HideLoading. The synced details are ignored and only
     * trigger this pair.
     */
    override fun invoke(
        bankDetails: I2gMoneyExternalBankDetails
    ): Observable<Any> =
        Observable.just(
            I2gMoneyDetailsContract.Command.ExternalBankDetails.Observe,
            I2gMoneyDetailsContract.ViewEffect.HideLoading
        )
}
