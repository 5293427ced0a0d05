/*
 * Builds the MFA verify navigation effect from the token and email captured at construction plus
 * flags supplied later.
 */
package com.evmemex.onboarding.login

class MfaRequiredToVerifyEffect(private val mfaRequiredCommand: Command.MfaRequired) : (Triple<Boolean, Boolean, Boolean>) -> ViewEffect.NavigateToMfaVerify {

    override fun invoke(input: Triple<Boolean, Boolean, Boolean>): ViewEffect.NavigateToMfaVerify {
        // This order must match PreRegFeaturesToFlags: trusted devices allowed, email fallback
        // disabled, self-serve reset.
        val (mfaTrustedDevicesAllowed, disableEmailFallback, mfaSelfServeReset) = input
        return ViewEffect.NavigateToMfaVerify(
                mfaRequiredCommand.mfaToken,
                mfaRequiredCommand.email,
                mfaTrustedDevicesAllowed,
                disableEmailFallback,
                mfaSelfServeReset
        )

    }
}
