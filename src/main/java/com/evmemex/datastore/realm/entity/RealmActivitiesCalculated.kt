/*
 * Saves the calculated activities part of a money context in Realm, keyed by _id, with one
 * Gson-mapped flag that stays false when the JSON omits it; Realm ignores immutableInterface.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext

import io.realm.RealmModel
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class RealmActivitiesCalculated
    : MutableI2gMoneyContext.MutableActivitiesCalculated
    , RealmModel {
    @PrimaryKey override lateinit var _id: String
    @SerializedName("increase_limit_request_allowed") override var increaseLimitRequestAllowed: Boolean = false

    @Ignore override val immutableInterface: Class<out Entity> = I2gMoneyContext.ActivitiesCalculated::class.java

}
