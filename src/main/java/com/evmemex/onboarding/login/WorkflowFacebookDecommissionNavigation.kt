/*
 * Maps a Facebook-decommission command to the matching navigation effect; nothing in the command
 * affects the result.
 */
package com.evmemex.onboarding.login

object WorkflowFacebookDecommissionNavigation : (Command.ShowFacebookDecommission) -> ViewEffect.NavigateToFacebookDecommission {
    override operator fun invoke(command: Command.ShowFacebookDecommission): ViewEffect.NavigateToFacebookDecommission =
            ViewEffect.NavigateToFacebookDecommission
}
