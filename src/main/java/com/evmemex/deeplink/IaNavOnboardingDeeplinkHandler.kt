/*
 * Handles one internal link: the URI must have scheme i2g, host internal and first path segment
 * ia_nav_onboarding, and its action query parameter then decides what happens. With dismiss, the
 * action stores the banner-dismissed preference and then yields a no-op action. With see_changed,
 * it yields the onboarding tooltip flow. Any other action value, or any other URI, yields an empty
 * Maybe.
 */
package com.evmemex.deeplink

import android.net.Uri
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.toMaybe
import com.evmemex.tooltip.KnownTooltips
import io.reactivex.Maybe

object IaNavOnboardingDeeplinkHandler : DeepLinkHandler {

    private val preferenceDao by di.providerDelegate<PreferenceDao>()

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> = when {
        uri.scheme != "i2g" -> Maybe.empty()
        uri.host != "internal" -> Maybe.empty()
        uri.firstPathSegment != "ia_nav_onboarding" -> Maybe.empty()
        else -> when (uri.safeGetQueryParameter("action")) {
            "dismiss" -> preferenceDao
                .put(I2GPreference.IA_NAV_ONBOARDING_BANNER_DISMISSED, true)
                .async()
                .onCompleteEmit<DeepLinkAction>(NoOpDeepLinkAction())
                .toMaybe()
            "see_changed" -> Maybe.fromCallable<DeepLinkAction> {
                TooltipsDeepLinkAction(KnownTooltips.Flows.IA_NAV_ONBOARDING)
            }
            else -> Maybe.empty()
        }
    }

}
