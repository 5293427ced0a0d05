/*
 * Maps the chosen SocialLoginType to tracking button identifiers and to the Auth0 connection that
 * SocialLoginHelper.login takes. Each property is an exhaustive when, so adding a type fails to
 * compile until it is mapped.
 */
package com.evmemex.auth

import com.evmemex.tracking.InputIdentifier

data class SocialLoginInput(
    val type: SocialLoginType,
) {
    val trackingTriggerIdentifier: InputIdentifier.Button
        get() = when (type) {
            SocialLoginType.GOOGLE -> InputIdentifier.Button.LOGIN_GOOGLE
            SocialLoginType.APPLE -> InputIdentifier.Button.LOGIN_APPLE
            SocialLoginType.FACEBOOK -> InputIdentifier.Button.LOGIN_FACEBOOK
        }

    /**
     * Google and Apple get sign-up-specific buttons here; Facebook reuses its login identifier.
     */
    val trackingSignUpTriggerIdentifier: InputIdentifier.Button
        get() = when (type) {
            SocialLoginType.GOOGLE -> InputIdentifier.Button.GOOGLE_SIGN_UP_BUTTON
            SocialLoginType.APPLE -> InputIdentifier.Button.APPLE_SIGN_UP_BUTTON
            // No Facebook sign-up button is tracked apart from the Facebook account button.
            SocialLoginType.FACEBOOK -> InputIdentifier.Button.LOGIN_FACEBOOK
        }

    /**
     * Passed to SocialLoginHelper.login to pick the Auth0 connection name.
     */
    val connection: SocialLoginHelper.Connection
        get() = when (type) {
            SocialLoginType.GOOGLE -> SocialLoginHelper.Connection.GOOGLE
            SocialLoginType.APPLE -> SocialLoginHelper.Connection.APPLE
            SocialLoginType.FACEBOOK -> SocialLoginHelper.Connection.FACEBOOK
        }
}
