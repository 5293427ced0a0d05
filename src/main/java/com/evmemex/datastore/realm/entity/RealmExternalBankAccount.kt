/*
 * Holds a linked external bank account for Realm and Gson, with
 * I2gMoneyContext.ExternalBankAccount as its read-only type. It keeps only the last four account
 * digits, the bank name, owner name and bank logo, and an rtp_eligible flag.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import io.realm.RealmModel

open class RealmExternalBankAccount : MutableI2gMoneyContext.MutableExternalBankAccount, RealmModel {

    override val immutableInterface: Class<out Entity> = I2gMoneyContext.ExternalBankAccount::class.java

    override lateinit var _id: String

    @SerializedName("account_number_last4")
    override var lastFourAccountNumber: String = ""
    @SerializedName("bank_name")
    override var bankName: String? = null
    @SerializedName("owner_name")
    override var name: String? = null
    @SerializedName("bank_logo")
    override var bankLogo: String? = null
    /**
     * This stays false when the JSON omits rtp_eligible.
     */
    @SerializedName("rtp_eligible")
    override var isRtpEligible: Boolean = false
}
