/*
 * Answers an instant payout banner link click with exactly one OpenDeeplink effect pointing to a
 * fixed help article. The click's contents are ignored, and the footer link handler opens the same
 * address.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewEffect.OpenDeeplink
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object InstantPayoutBannerLinkDeeplink :
    (Command.InstantPayoutBannerLinkClicked) -> ObservableSource<out OpenDeeplink> {
    /**
     * The address is hard-coded, so changing the article means editing both this handler and the
     * footer one.
     */
    override fun invoke(command: Command.InstantPayoutBannerLinkClicked): ObservableSource<out OpenDeeplink> =
        Observable.just(OpenDeeplink("https://support.payments-help.example/hc/en-us/articles/instant-payouts-faq"))
}
