/*
 * Reports sign-up lifecycle events to two tracking presenters: one for the onboarding landing
 * screen that receives account events, and one for the sign-up screen that receives form events.
 * The stored credential supplies the email at start and the name and email on failure. On success,
 * the user name and ids come from the caller instead. In each method, any trackable is provided
 * before the related actions are fired.
 */
package com.evmemex.onboarding.signupprocess

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

/**
 * By default each presenter is a new instance bound to its screen name, and callers may inject
 * their own.
 */
class SignUpProcessTracker(private val credential: SignUpProcessPage.Credential,
                           private val accountTrackingPresenter: SimpleTrackingPresenter<in TrackingObject.Account>
                                   = SimpleTrackingPresenter(screenName = ScreenName.ONBOARDING_LANDING),
                           private val signUpTrackingPresenter: SimpleTrackingPresenter<in TrackingObject.SignupForm>
                                   = SimpleTrackingPresenter(screenName = ScreenName.SIGNUP)) {

    /**
     * The Account carries only the credential email, with its other two fields null. An empty
     * SignupForm is provided for the form actions that follow.
     */
    fun trackStart() {

        // provide setup email
        accountTrackingPresenter.provideTrackable(TrackingObject.Account(
                credential.email,
                null,
                null
        ))

        // Signup started
        accountTrackingPresenter.trackAction(
                TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_UP_STARTED)
        )

        // provide setup Signup form
        signUpTrackingPresenter.provideTrackable(TrackingObject.SignupForm())

    }

    /**
     * The account trackable is re-provided as user name, account id and user id, in that order.
     * SignupSucceeded instead takes account id, then user id.
     */
    fun trackSuccess(userName: String, userId: String, accountId: String) {

        // provide success username + user id + account id
        accountTrackingPresenter.provideTrackable(TrackingObject.Account(
                userName,
                accountId,
                userId
        ))

        // Signup Success
        signUpTrackingPresenter.trackAction(
                TrackingAction.SignupSucceeded(
                        accountId,
                        userId,
                        null
                )
        )

        // Signup Completed
        accountTrackingPresenter.trackAction(
                TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_UP_COMPLETED)
        )

    }

    /**
     * If the throwable has no localized message, the failure reason becomes an empty string rather
     * than null.
     */
    fun trackError(throwable: Throwable) {

        // Signup failed
        accountTrackingPresenter.trackAction(
                TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_UP_FAILED)
        )

        // Signup failed details on the signup form
        signUpTrackingPresenter.trackAction(
                TrackingAction.SignupFailed(
                        credential.name,
                        credential.email,
                        throwable.localizedMessage.orEmpty()
                )
        )

    }

}
