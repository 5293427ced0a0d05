/*
 * Turns a fetch command for the remote onboarding URL into the presenter's fetch stream. The
 * command's contents are never read.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import io.reactivex.ObservableSource

internal class FetchUrlHandler(
    private val presenter: BankingOnboardingKyc.Presenter
) : Function1<BankingOnboardingKycContract.Command.FetchRemoteUrl.Fetch, ObservableSource<out Any>> {
    override fun invoke(command: BankingOnboardingKycContract.Command.FetchRemoteUrl.Fetch) =
        presenter.handleFetchingOnboardingUrl()
}
