/*
 * Turns a fetched onboarding URL into a single-item stream of a ShowUrl command, after recording a
 * Presented tracking action.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import com.evmemex.tracking.TrackingAction
import io.reactivex.Observable

internal class ShowOnboardingUrl(
    private val presenter: BankingOnboardingKyc.Presenter
) : Function1<String, Observable<Any>> {
    override fun invoke(url: String): Observable<Any> {
        // Tracking runs eagerly inside invoke, once per URL, before anyone subscribes to the
        // returned stream.
        presenter.tracker.trackAction(TrackingAction.Presented())
        return Observable.just(
            BankingOnboardingKycContract.Command.FetchRemoteUrl.ShowUrl(url = url)
        )
    }
}
