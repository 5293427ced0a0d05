/*
 * Turns a combined snapshot of ccp, banking and Stripe settings into commands: always one settings
 * Update, plus a TryInitialFetch of card-payment transactions when the application status is
 * approved.
 */
package com.evmemex.payments.i2gmoney.ccp

import com.evmemex.payments.i2gmoney.banking.data.BankingSettings
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.stripe.common.data.StripeSettings

import io.reactivex.Observable

internal object SettingsToCommands :
        (Triple<I2gCcpSettings, BankingSettings, StripeSettings>) -> Observable<Any> {

    override fun invoke(settingsAll: Triple<I2gCcpSettings, BankingSettings, StripeSettings>)
            : Observable<Any> {

        val (settings, banking, stripe) = settingsAll

        val update = I2gCcpContract.Command.I2gMoneySettingsData.Update(settings, banking, stripe)

        // In the approved case the order matters: Update is emitted before TryInitialFetch, so the
        // new settings reach downstream ahead of the fetch request.
        return if (settings.applicationStatus.isApproved()) {
            Observable.just(
                update,
                I2gCcpContract.Command.CardPaymentsTransaction.TryInitialFetch
            )
        } else {
            Observable.just(update)
        }
    }
}
