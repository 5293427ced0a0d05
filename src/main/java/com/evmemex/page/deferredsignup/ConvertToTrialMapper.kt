/*
 * Turns the end of the demo-to-trial call into a signup success event, given the presenter and the
 * request parameters.
 */
package com.evmemex.page.deferredsignup

import com.evmemex.Session
import com.evmemex.auth.accountId
import com.evmemex.auth.userId
import com.evmemex.network.DemoToTrialParam
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.onCompleteEmit
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ConvertToTrialMapper(
        val presenter: DeferredSignUpPage.Presenter,
        val param: DemoToTrialParam) : Function<Unit, Observable<DeferredSignUpPage.Event.SignupSuccess>> {
    override fun apply(it: Unit): Observable<DeferredSignUpPage.Event.SignupSuccess> {
        // Registers the account, named by the email the user signed up with and carrying the
        // current session's account and user IDs, before the completion action below is tracked.
        presenter.accountTrackingPresenter.provideTrackable(TrackingObject.Account(
                accountName = param.email,
                accountId = Session.currentAccount.accountId,
                userId = Session.currentAccount.userId
        ))
        presenter.accountTrackingPresenter.trackAction(TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_UP_COMPLETED))
        // The SignupSuccess event, with isLoggingIn false, is emitted once the trial payment
        // preference has been written; SignupSuccessConsumer then sets the presenter's result to
        // SUCCESS.
        return presenter.preferenceDao.put(I2GPreference.TRIAL_PAYMENT_ENABLEMENT, true).async()
                .onCompleteEmit(DeferredSignUpPage.Event.SignupSuccess(isLoggingIn = false))
                .doOnNext(SignupSuccessConsumer(this))
    }
}
