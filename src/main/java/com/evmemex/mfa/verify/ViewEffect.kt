/*
 * One-off actions for the verify screen: navigations and an error toast, each also an app-wide
 * ViewEffect.
 */
package com.evmemex.mfa.verify

sealed class ViewEffect: com.evmemex.ViewEffect {
    object NavigateBack : ViewEffect()
    data class DisplayErrorToast(val errorMessage: CharSequence) : ViewEffect()
    object NavigatePhoneNumberConfirm : ViewEffect()
    object NavigateMfaSubscriberGetHelp : ViewEffect()
    data class NavigateToResetPhoneNumber(val email: String) : ViewEffect()
}
