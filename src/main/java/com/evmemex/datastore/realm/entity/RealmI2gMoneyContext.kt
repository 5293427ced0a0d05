/*
 * Realm-stored, Gson-mapped money context entity: it keeps each nested record in a nullable
 * Realm-typed backing field and exposes it through a delegated property typed by the mutable model
 * interface, alongside an id, a dirty flag, an update timestamp and a micro-deposit start date.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel
import java.util.Date

open class RealmI2gMoneyContext : MutableI2gMoneyContext, RealmModel {
    /**
     * Points at the read-only model interface that this Realm class stands for.
     */
    override val immutableInterface: Class<out Entity> = I2gMoneyContext::class.java

    /**
     * Gson maps this under the JSON key "local_id"; as it is lateinit, reading it before
     * assignment throws.
     */
    @SerializedName("local_id")
    override lateinit var _id: String

    override var _isDirty: Boolean = false
    /**
     * Holds -1 until a timestamp is assigned.
     */
    override var lastUpdatedTimestamp: Long = -1

    protected var _activitiesCalculated: RealmActivitiesCalculated? = null

    protected var _bankingDetails: RealmBankingDetails? = null

    protected var _ccpDetails: RealmCcpDetails? = null

    protected var _externalBankAccount: RealmExternalBankAccount? = null

    protected var _instantPayoutDetails: RealmInstantPayoutDetails? = null

    // Each property below reads and writes the Realm-typed backing field of the same name prefixed with "_"
    override var activitiesCalculated: MutableI2gMoneyContext.MutableActivitiesCalculated by realmCasted()

    override var bankingDetails: MutableI2gMoneyContext.MutableBankingDetails by realmCasted()

    override var ccpDetails: MutableI2gMoneyContext.MutableCcpDetails by realmCasted()

    override var externalBankAccount: MutableI2gMoneyContext.MutableExternalBankAccount? by realmCasted()

    override var instantPayoutDetails: MutableI2gMoneyContext.MutableInstantPayoutDetails? by realmCasted()

    @SerializedName("micro_deposit_flow_started") override var microDepositFlowStarted: Date? = null
}
