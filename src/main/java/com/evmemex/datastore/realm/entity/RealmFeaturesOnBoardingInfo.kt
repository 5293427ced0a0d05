/*
 * Realm row recording which onboarding tooltips have been completed, one boolean per tooltip, with
 * Gson names mapping each flag to its snake_case JSON key.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.FeaturesOnBoardingInfo
import com.evmemex.datastore.model.MutableFeaturesOnBoardingInfo
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey

open class RealmFeaturesOnBoardingInfo: MutableFeaturesOnBoardingInfo, RealmModel {
    @PrimaryKey
    override lateinit var _id: String

    /**
     * Each flag starts false, so a new row or JSON lacking the key reads as not yet completed.
     */
    @SerializedName("tooltip_expense_list_completed")
    override var tooltipExpenseListCompleted: Boolean = false

    @SerializedName("tooltip_photo_upload_completed")
    override var tooltipPhotoUploadCompleted: Boolean = false

    @SerializedName("tooltip_projects_onboarding_completed")
    override var tooltipProjectsOnBoardingCompleted: Boolean = false

    override val immutableInterface: Class<out Entity> = FeaturesOnBoardingInfo::class.java
}
