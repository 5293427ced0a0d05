/*
 * Maps any auth info update to an MfaChallenge command and ignores the update's contents.
 */
package com.evmemex.mfa.verify

internal object MfaChallengeMapper : (Command.UpdateAuthInfo) -> Command.MfaChallenge {
    override fun invoke(command: Command.UpdateAuthInfo) = Command.MfaChallenge
}
