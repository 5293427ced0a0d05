/*
 * Realm-persisted, mutable record of a subscriber's current plan, with JSON key names for its
 * name, expiry, renewal flag, billing and subscription type. Scalar values are stored directly.
 * Billing details go through a delegate, so the public property keeps the interface type while
 * Realm sees only a field of the concrete RealmBillingDetails type.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableSubscriptionDetails
import com.evmemex.datastore.model.SubscriptionDetails
import com.evmemex.datastore.realm.realmCasted

import io.realm.RealmModel
import io.realm.annotations.Ignore
import io.realm.annotations.RealmClass

import java.util.Date

@RealmClass
open class RealmCurrentPlan() : MutableSubscriptionDetails.MutableCurrentPlan, RealmModel {
    @Ignore
    override val immutableInterface: Class<out Entity> = SubscriptionDetails.CurrentPlan::class.java

    override lateinit var _id: String

    @SerializedName(value = "plan_name")
    override var name: String = ""

    @SerializedName(value = "plan_uuid")
    override var uuid: String = ""

    /**
     * This lateinit property has no default, so reading expiry before it is set or parsed throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName(value = "expiry_date_utc")
    override lateinit var expiry: Date

    @SerializedName(value = "window")
    override var window: String = ""

    @SerializedName(value = "propensity")
    override var propensity: String = ""

    @SerializedName(value = "autorenew_enabled")
    override var isAutorenewing: Boolean = false

    /**
     * This is the only billing field Realm stores, and it is typed to the concrete Realm class.
     */
    protected var _billingDetails: RealmBillingDetails? = null

    @get:SerializedName(value = "billing")
    @set:SerializedName(value = "billing")
    @delegate:Ignore
    override var billingDetails: SubscriptionDetails.CurrentPlan.BillingDetails? by realmCasted()

    @SerializedName(value = "plan_duration_unit")
    override lateinit var planDurationUnit: String

    @SerializedName(value = "subscription_type")
    override var subscriptionType: String? = null
}
