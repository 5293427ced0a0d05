/*
 * Realm entity for an ACH credit bank detail. Apart from its _id primary key, its only data is an
 * optional Stripe bank detail, read from the "stripe" JSON key.
 */
package com.evmemex.datastore.realm.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.AchCreditBankDetail
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableAchCreditBankDetail
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@Keep
@RealmClass
open class RealmAchCreditBankDetail : RealmModel, MutableAchCreditBankDetail {
    @PrimaryKey
    override lateinit var _id: String

    @get:SerializedName("stripe")
    @set:SerializedName("stripe")
    override var stripe: MutableAchCreditBankDetail.MutableStripeBankDetail? by realmCasted()
    protected var _stripe: RealmStripeBankDetail? = null

    @Ignore
    override val immutableInterface: Class<out Entity> = AchCreditBankDetail::class.java
}
