/*
 * Realm entity for an account's onboarding answers, mapped from JSON keys: a completion date, an
 * industry, a revenue estimate and two string lists. The scalar fields are nullable and start as
 * null. Each list is exposed as a List<String> through a delegate and has a protected RealmList of
 * RealmStringPrimitive declared beside it under the same name with an underscore prefix.
 */
package com.evmemex.datastore.realm.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.AccountOnBoardingInfo
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableAccountOnBoardingInfo
import com.evmemex.datastore.realm.RealmStringPrimitive
import com.evmemex.datastore.realm.realmPrimitiveList
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@Keep
@RealmClass
open class RealmAccountOnBoardingInfo : MutableAccountOnBoardingInfo, RealmModel {
    @PrimaryKey
    override lateinit var _id: String

    @SerializedName("date_completed")
    override var dateCompleted: Date? = null

    @SerializedName("industry")
    override var industry: String? = null

    @SerializedName("estimated_revenue")
    override var estimatedRevenue: String? = null

    @get:SerializedName("help_areas")
    @set:SerializedName("help_areas")
    override var helpAreas: List<String> by realmPrimitiveList<String>()
    /**
     * This is lateinit, so it must be assigned before it is read.
     */
    protected lateinit var _helpAreas: RealmList<RealmStringPrimitive>

    @get:SerializedName("payment_options")
    @set:SerializedName("payment_options")
    override var paymentOptions: List<String> by realmPrimitiveList<String>()
    protected lateinit var _paymentOptions: RealmList<RealmStringPrimitive>

    @Ignore
    override val immutableInterface: Class<out Entity> = AccountOnBoardingInfo::class.java
}
