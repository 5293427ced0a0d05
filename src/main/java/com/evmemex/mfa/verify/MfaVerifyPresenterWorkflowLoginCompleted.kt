/*
 * Ends a successful verification: it tracks ChallengeSuccess, stores a result for the caller and
 * returns NavigateBack. The result depends on the command. LoginMfaCompleted gives the Auth0
 * tokens, I2gMoneyVerificationSuccess gives I2G Money data, and any other command gives
 * Success(null).
 */
package com.evmemex.mfa.verify

import com.evmemex.tracking.TrackingAction

internal class MfaVerifyPresenterWorkflowLoginCompleted(
    private val presenter: MfaVerifyPresenter
) : (Command) -> ViewEffect.NavigateBack {

    override fun invoke(command: Command): ViewEffect.NavigateBack {
        presenter.tracker.trackAction(TrackingAction.ChallengeSuccess())
        val result = when (command) {
            // Auth0
            is Command.LoginMfaCompleted -> {
                MfaVerifyResult.Success(
                    MfaVerifyResult.Data.Auth0MfaRequired(command.accessToken, command.refreshToken)
                )
            }

            // I2G Money
            is Command.I2gMoneyVerificationSuccess -> {
                // With a public token the result is I2GMoney data; without one,
                // MoneyManualTransfer keeps only the customer token.
                when {
                    command.publicToken != null -> MfaVerifyResult.Data.I2GMoney(command.publicToken, command.customerToken)
                    else -> MfaVerifyResult.Data.MoneyManualTransfer(command.customerToken)
                }
            }

            else -> MfaVerifyResult.Success(null)
        }
        // Replaces the Cancel result that MfaVerifyPresenter sets in its init block.
        presenter.setResult(result)
        return ViewEffect.NavigateBack
    }
}
