/*
 * Merges an email login command with an optional one-time code and an optional trusted-device
 * response. It returns updated login data paired with the unchanged view state.
 */
package com.evmemex.onboarding.login

import com.evmemex.network.response.MfaTrustedDeviceResponse
import com.evmemex.rx.Optional

object MfaTrustedDeviceEmailLogin : (Triple<Pair<Command.ProcessEmailLogin, ViewState>, Optional<String>, Optional<MfaTrustedDeviceResponse>>) -> Pair<EmailLoginData, ViewState> {

    override fun invoke(input: Triple<Pair<Command.ProcessEmailLogin, ViewState>, Optional<String>, Optional<MfaTrustedDeviceResponse>>)
            : Pair<EmailLoginData, ViewState> {

        val (commandAndState, otp, trustedDeviceResponse) = input
        val (command, viewState) = commandAndState

        // An empty optional yields null for otp, trustedDeviceId or trustedDeviceToken, which
        // overwrites any value the command's data held in those fields.
        return command.data.copy(otp = otp.value,
                trustedDeviceId = trustedDeviceResponse.value?.trustedDeviceId,
                trustedDeviceToken = trustedDeviceResponse.value?.trustedDeviceToken) to viewState
    }
}
