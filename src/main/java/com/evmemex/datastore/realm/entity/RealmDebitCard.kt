/*
 * Realm-persisted, mutable debit card record inside the banking details, mapping the card id, last
 * four digits, expiry, support contact and banner flag from JSON. Type and status are exposed as
 * Kotlin enums through RealmEnumDelegate. The stored columns are the String fields _type and
 * _status, because Realm cannot hold enum values directly.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import com.evmemex.datastore.realm.RealmEnumDelegate

import io.realm.RealmModel
import io.realm.annotations.Ignore
import io.realm.annotations.RealmClass

@RealmClass
open class RealmDebitCard() : MutableI2gMoneyContext.MutableBankingDetails.MutableDebitCard, RealmModel {
    @Ignore
    override val immutableInterface: Class<out Entity> = I2gMoneyContext.BankingDetails.DebitCard::class.java

    protected lateinit var _type: String

    @SerializedName(value = "card_id")
    override var cardId: String = ""

    @SerializedName(value = "activation_banner_dismissed")
    override var isActivationBannerDismissed: Boolean = false

    @get:SerializedName(value = "type")
    @set:SerializedName(value = "type")
    @delegate:Ignore
    override var type: I2gMoneyContext.BankingDetails.DebitCard.Type by RealmEnumDelegate(
        I2gMoneyContext.BankingDetails.DebitCard.Type::class, null
    )

    @SerializedName(value = "card_number_last4")
    override var lastFourDebitCardNumber: String = ""

    @SerializedName(value = "expiration_date")
    override var expirationDate: String = ""

    protected lateinit var _status: String

    @get:SerializedName(value = "status")
    @set:SerializedName(value = "status")
    @delegate:Ignore
    override var status: I2gMoneyContext.BankingDetails.DebitCard.Status by RealmEnumDelegate(
        I2gMoneyContext.BankingDetails.DebitCard.Status::class, null
    )

    @SerializedName(value = "support_contact")
    override var supportContact: String = ""

    /**
     * Reading this lateinit _id before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var _id: String
}
