/*
 * Maps the debug-entry command to the debug page navigation effect, whatever the command holds.
 */
package com.evmemex.onboarding.login

object WorkflowLoginDebugNavigation : (Command.LoginDebugEntry) -> ViewEffect.NavigateToDebugPage {
    override operator fun invoke(command: Command.LoginDebugEntry): ViewEffect.NavigateToDebugPage = ViewEffect.NavigateToDebugPage
}
