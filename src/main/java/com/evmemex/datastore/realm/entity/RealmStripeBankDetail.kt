/*
 * Realm-persisted mutable Stripe bank detail whose account number, routing number and bank name
 * map to snake_case JSON keys.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.AchCreditBankDetail
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableAchCreditBankDetail
import io.realm.RealmModel

open class RealmStripeBankDetail : RealmModel,
    MutableAchCreditBankDetail.MutableStripeBankDetail {

    /**
     * Links this class to the read-only StripeBankDetail model nested in AchCreditBankDetail.
     */
    override val immutableInterface: Class<out Entity> = AchCreditBankDetail.StripeBankDetail::class.java

    /**
     * Has no SerializedName, so under Gson's default naming its JSON key is the field name itself.
     */
    override lateinit var _id: String
    @SerializedName("account_number")
    override lateinit var accountNumber: String
    @SerializedName("routing_number")
    override lateinit var routingNumber: String
    @SerializedName("bank_name")
    override lateinit var bankName: String
}
