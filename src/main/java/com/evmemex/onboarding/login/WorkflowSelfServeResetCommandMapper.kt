/*
 * Wraps the self-serve reset flag, unchanged, in an UpdatePhoneNumberReset command.
 */
package com.evmemex.onboarding.login

object WorkflowSelfServeResetCommandMapper: (Boolean) -> Command.UpdatePhoneNumberReset {
    override fun invoke(allowed: Boolean): Command.UpdatePhoneNumberReset = Command.UpdatePhoneNumberReset(allowed)
}
