/*
 * Builds the landing page content, which is always the default headings, carousel and
 * call-to-action text, with the test variant taken from stored pre-registration info when one is
 * set.
 */
package com.evmemex.onboarding.landing

import com.evmemex.StringInfo
import com.evmemex.datastore.GlobalPref
import com.evmemex.datastore.GlobalPreferences
import com.evmemex.invoice2goplus.R
import com.evmemex.onboarding.landing.composelanding.ComposeLandingViewModel
import com.evmemex.onboarding.signup.defaultCarouselData
import io.reactivex.Observable

object DefaultLandingPageExperiment {
    /**
     * Shared fallback; the copy below replaces only the variant, so every other field always
     * matches this value.
     */
    private val defaultData = Command.ShowData(
        carouselData = defaultCarouselData,
        isConBuilderUnderCTA = false,
        headingFirstLine = StringInfo(R.string.app_intro_default_title_v2_first_line),
        headingSecondLine = StringInfo(R.string.app_intro_default_title_v2_second_line),
        ctaText = StringInfo(R.string.app_intro_default_cta),
        landingPageTestVariantV2 = ComposeLandingViewModel.LandingVariantV2.NOT_APPLICABLE.value
    )

    /**
     * A stored response with a null landingPageVariantAndroid gives the defaults, a value such as
     * "B" gives the defaults with variant "B", and no stored entry gives the defaults through
     * defaultIfEmpty.
     */
    fun fetchDefaultLandingPageData(globalPref: GlobalPreferences): Observable<Command> =
        globalPref.get(GlobalPref.PreRegInfo)
            .map<Command> { response ->
                when (val landingPageVariant = response.features.landingPageVariantAndroid) {
                    null -> defaultData

                    else -> defaultData.copy(
                        landingPageTestVariantV2 = landingPageVariant
                    )
                }
            }
            .defaultIfEmpty(defaultData)
            .toObservable()
}
