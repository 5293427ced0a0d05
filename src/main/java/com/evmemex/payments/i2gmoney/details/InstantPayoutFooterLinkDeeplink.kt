/*
 * Answers an instant payout footer link click with exactly one OpenDeeplink effect to a fixed help
 * article. The command is ignored, and the address matches the one the banner link handler uses.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewEffect.OpenDeeplink
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object InstantPayoutFooterLinkDeeplink :
    (Command.InstantPayoutFooterLinkClicked) -> ObservableSource<out OpenDeeplink> {
    /**
     * Because the address is duplicated here, the banner and footer links can drift apart if only
     * one of them is edited.
     */
    override fun invoke(command: Command.InstantPayoutFooterLinkClicked): ObservableSource<out OpenDeeplink> =
        Observable.just(OpenDeeplink("https://support.payments-help.example/hc/en-us/articles/instant-payouts-faq"))
}
