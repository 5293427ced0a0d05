/*
 * Realm-persisted content block of the settings, grouping company settings, document presets,
 * company info, onboarding and purchase records under their JSON keys.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableAccountOnBoardingInfo
import com.evmemex.datastore.model.MutableSettings
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

open class RealmSettingsContent : MutableSettings.MutableContent, RealmModel {

    @SerializedName("company_settings")
    override lateinit var companySettings: RealmCompanySettings

    override lateinit var _id: String

    override val immutableInterface: Class<out Entity> = Settings.Content::class.java

    @SerializedName("document_preset_settings")
    override lateinit var documentPresetSettings: RealmDocumentPresetSettings

    override var _isDirty: Boolean = false

    @SerializedName("company_info")
    override lateinit var companyInfo: RealmCompanyInfo

    @SerializedName("features_onboarding_info")
    override lateinit var featuresOnBoardingInfo: RealmFeaturesOnBoardingInfo

    /**
     * Unlike the lateinit siblings, which throw if read before assignment, this starts as an empty
     * RealmPostPurchaseInfo, so a new instance always has one.
     */
    @SerializedName("post_purchase_info")
    override var postPurchaseInfo: RealmPostPurchaseInfo = RealmPostPurchaseInfo()

    /**
     * Concrete nullable Realm field paired by name with the delegated accountOnBoardingInfo below,
     * which is typed by the MutableAccountOnBoardingInfo interface instead.
     */
    protected var _accountOnBoardingInfo: RealmAccountOnBoardingInfo? = null

    @get:SerializedName("account_onboarding_info")
    @set:SerializedName("account_onboarding_info")
    override var accountOnBoardingInfo: MutableAccountOnBoardingInfo?
            by realmCasted()
}
