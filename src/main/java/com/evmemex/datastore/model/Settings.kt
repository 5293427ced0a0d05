/*
 * Settings entity that is dirty-tracked, server-synced and trackable, made of editable content, a
 * common header and read-only links holding a profile URL.
 */
package com.evmemex.datastore.model

import com.evmemex.tracking.Trackable

interface Settings : DirtyEntity, ServerEntity, Trackable {
    interface ReadOnlySettings : Entity {
        companion object : EntityCreator<ReadOnlySettings, MutableEntity> by
            entityClassInfoEntityCreator(init = null)

        val profileUrl: String?
    }

    /**
     * Content groups company info and settings, document presets, onboarding and post-purchase
     * info; of these, only account onboarding info may be null.
     */
    interface Content : DirtyEntity {
        companion object : EntityCreator<Content, MutableSettings.MutableContent> by
            entityClassInfoEntityCreator(init = null)

        val accountOnBoardingInfo: AccountOnBoardingInfo?
        val companyInfo: CompanyInfo
        val companySettings: CompanySettings
        val documentPresetSettings: DocumentPresetSettings
        val featuresOnBoardingInfo: FeaturesOnBoardingInfo
        val postPurchaseInfo: PostPurchaseInfo
    }

    val content: Content
    val header: CommonHeader
    val links: ReadOnlySettings

    companion object : EntityCreator<Settings, MutableSettings> by entityClassInfoEntityCreator(
        init = null
    )
}

/**
 * Built once; SNAPSHOT_SETTINGS returns this same instance as its default.
 */
val DEFAULT_SETTINGS: Settings = Settings.newInstance()
