/*
 * Holds the daily and monthly total outbound limits as a Realm model, with Gson reading them from
 * the JSON keys daily and monthly. Each field has a realmGet$/realmSet$ pair over the Kotlin
 * property. The init block does nothing but inject the proxy context when the instance is a
 * RealmObjectProxy.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import io.realm.RealmModel
import io.realm.com_evmemex_datastore_realm_entity_RealmOutboundTotalLimitRealmProxyInterface
import io.realm.internal.RealmObjectProxy

open class RealmOutboundTotalLimit : RealmModel,
        com_evmemex_datastore_realm_entity_RealmOutboundTotalLimitRealmProxyInterface,
        MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingOutbound.MutableOutboundTotalLimit {

    /**
     * _id has no default anywhere in this class, so it must be assigned before realmGet$_id is
     * called on a plain instance.
     */
    override lateinit var _id: String

    @SerializedName("daily")
    override var daily: Long = 0

    @SerializedName("monthly")
    override var monthly: Long = 0

    init {
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
    }


    override val immutableInterface: Class<out Entity> get() {
        return I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundTotalLimit::class.java
    }


    override fun `realmGet$_id`(): String? {
        return _id
    }

    override fun `realmGet$daily`(): Long {
        return daily
    }

    override fun `realmGet$monthly`(): Long {
        return monthly
    }

    override fun `realmSet$_id`(value: String) {
        _id = value
    }

    override fun `realmSet$daily`(value: Long) {
        daily = value
    }

    override fun `realmSet$monthly`(value: Long) {
        monthly = value
    }

}
