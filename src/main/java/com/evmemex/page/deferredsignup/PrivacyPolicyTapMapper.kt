/*
 * Maps tapped text to a privacy policy button-tap tracking action; the text is ignored, so every
 * tap tracks the same button.
 */
package com.evmemex.page.deferredsignup

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

/**
 * To be used with {@link io.reactivex.Observable<String>}
 */
internal object PrivacyPolicyTapMapper : (String) -> TrackingAction.ButtonTapped {
    override fun invoke(tappedText: String): TrackingAction.ButtonTapped {
        return TrackingAction.ButtonTapped(InputIdentifier.Button.ACCOUNT_PRIVACY_POLICY)
    }
}
