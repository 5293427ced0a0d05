/*
 * Defines the one-off effects the mobile-number edit screen emits: navigating to verification,
 * going back, or showing the confirmed dialog.
 */
package com.evmemex.mfa.editmobile

import com.evmemex.mfa.Method

sealed class ViewEffect : com.evmemex.ViewEffect {
    /**
     * method is private, yet it still takes part in equals, hashCode and copy.
     */
    data class NavigateToVerify(val mobileNumber: String, private val method: Method, val mfaToken: String, val oobCode: String) : ViewEffect()
    object NavigateBack : ViewEffect()
    object ShowPhoneNumberConfirmedDialog : ViewEffect()
}
