/*
 * Stores the deposit card limits of a partner bank account as a Realm object holding two nested
 * limit objects, total and remaining. Each one is exposed as the mutable limit interface type
 * through realmCasted, and a protected nullable field of the concrete Realm class sits beside it.
 * immutableInterface points to the read-only CardLimitsDeposits type.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsDeposits.MutableCardLimitsDepositsRemainingLimit
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsDeposits.MutableCardLimitsDepositsTotalLimit
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

open class RealmCardLimitsDeposits :
    MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary
.MutableI2gBankingCardLimits.MutableCardLimitsDeposits,
    RealmModel
{
    override lateinit var _id: String

    // Realm-managed storage behind the totalLimit delegate
    protected var _totalLimit: RealmCardLimitsDepositsTotalLimit? = null

    // The @get: and @set: targets put the Gson key on the accessor methods of this delegated
    // property rather than on a field.
    @get:SerializedName("total_limit")
    @set:SerializedName("total_limit")
    override var totalLimit: MutableCardLimitsDepositsTotalLimit? by realmCasted()

    // Realm-managed storage behind the remainingLimit delegate
    protected var _remainingLimit: RealmCardLimitsDepositsRemainingLimit? = null

    @get:SerializedName("remaining_limit")
    @set:SerializedName("remaining_limit")
    override var remainingLimit: MutableCardLimitsDepositsRemainingLimit? by realmCasted()

    override val immutableInterface: Class<out Entity> =
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary
            .I2gBankingCardLimits.CardLimitsDeposits::class.java
}
