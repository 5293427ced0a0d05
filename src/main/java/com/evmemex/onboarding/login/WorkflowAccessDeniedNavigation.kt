/*
 * Maps an access-denied command to the access-restricted navigation effect, whatever the command
 * contains.
 */
package com.evmemex.onboarding.login

object WorkflowAccessDeniedNavigation : (Command.ShowAccessDenied) -> ViewEffect.NavigateToAccessRestricted {
    override operator fun invoke(command: Command.ShowAccessDenied): ViewEffect.NavigateToAccessRestricted =
            ViewEffect.NavigateToAccessRestricted
}
