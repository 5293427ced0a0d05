/*
 * Maps tapped text to a terms of service button-tap tracking action; the text is ignored, so every
 * tap tracks the same button.
 */
package com.evmemex.page.deferredsignup

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

/**
 * To be used with {@link io.reactivex.Observable<String>}
 */
internal object TermsOfServiceTapMapper : (String) -> TrackingAction.ButtonTapped {
    override fun invoke(tappedText: String): TrackingAction.ButtonTapped {
        return TrackingAction.ButtonTapped(InputIdentifier.Button.ACCOUNT_TERMS_OF_SERVICE)
    }
}
