/*
 * Answers the UpdateAccessToken command with the presenter's access-token update stream,
 * delegating all the work and ignoring the command's contents.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import io.reactivex.ObservableSource

internal class UpdateAccessTokenHandler(
    private val presenter: BankingOnboardingKyc.Presenter
) : Function1<BankingOnboardingKycContract.Command.UpdateAccessToken, ObservableSource<out Any>> {
    override fun invoke(command: BankingOnboardingKycContract.Command.UpdateAccessToken) =
        presenter.handleUpdateAccessToken()
}
