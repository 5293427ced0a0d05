/*
 * Ignores its string argument and returns a ButtonTapped tracking action for the account privacy
 * policy button. Every call produces the same action.
 */
package com.evmemex.page

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal object PrivacyPolicyTapAction : (@Suppress("UNUSED_PARAMETER") String) -> TrackingAction.ButtonTapped
{
    override fun invoke(@Suppress("UNUSED_PARAMETER") u: String): TrackingAction.ButtonTapped =
        TrackingAction.ButtonTapped(InputIdentifier.Button.ACCOUNT_PRIVACY_POLICY)
}
