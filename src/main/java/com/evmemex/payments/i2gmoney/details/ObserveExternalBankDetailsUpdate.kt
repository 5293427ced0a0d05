/*
 * Re-emits each external bank details value as one ExternalBankDetails update command. The stream
 * holds one item and completes right after, so there is no long-lived subscription to manage.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyExternalBankDetails

import io.reactivex.Observable

/**
 * Command subscriber to receive new [I2gMoneyExternalBankDetails] through command
 * [I2gMoneyDetailsContract.Command.ExternalBankDetails.Update]
 */
internal object ObserveExternalBankDetailsUpdate :
    (I2gMoneyExternalBankDetails) -> Observable<Any>
{
    override fun invoke(
        bankDetails: I2gMoneyExternalBankDetails
    ): Observable<Any> {
        return Observable.just(
            I2gMoneyDetailsContract.Command.ExternalBankDetails.Update(
                bankDetails = bankDetails
            )
        )
    }
}
