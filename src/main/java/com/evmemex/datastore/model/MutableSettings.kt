/*
 * Exposes settings as a writable, server-backed, dirty-tracked entity whose content holds further
 * mutable sections.
 */
package com.evmemex.datastore.model

interface MutableSettings : Settings, MutableServerEntity, MutableDirtyEntity
{
    override val content: MutableContent

    interface MutableContent: Settings.Content, MutableDirtyEntity
    {
        // Only onboarding info is reassignable and nullable; the other sections are fixed
        // references, so callers change them by mutating the object each one returns.
        override var accountOnBoardingInfo: MutableAccountOnBoardingInfo?

        override val companyInfo: MutableCompanyInfo

        override val companySettings: MutableCompanySettings

        override val documentPresetSettings: MutableDocumentPresetSettings

        override val featuresOnBoardingInfo: MutableFeaturesOnBoardingInfo

        override val postPurchaseInfo: MutablePostPurchaseInfo
    }
}
