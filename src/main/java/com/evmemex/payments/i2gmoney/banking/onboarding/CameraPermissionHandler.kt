/*
 * Handles a camera permission command by completing it immediately and returning Unit.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

internal object CameraPermissionHandler :
    Function1<BankingOnboardingKycContract.Command.CameraPermission, Unit> {
    override fun invoke(command: BankingOnboardingKycContract.Command.CameraPermission) =
        command.complete()
}
