/*
 * Declares a Realm-storable, mutable user record whose fields carry Gson JSON key names.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableUser
import com.evmemex.datastore.model.User
import io.realm.RealmModel

open class RealmUser : MutableUser, RealmModel {
    override val immutableInterface: Class<out Entity> = User::class.java

    /**
     * Lateinit, so it must be assigned before it is read.
     */
    override lateinit var _id: String

    /**
     * Required strings start empty rather than null, and optional ones start null.
     */
    @SerializedName("user_id")
    override var userId: String = ""

    @SerializedName("name")
    override var name: String? = null

    @SerializedName("email")
    override var email: String = ""

    @SerializedName("phone_number")
    override var phoneNumber: String? = null

    /**
     * Starts false until set.
     */
    @SerializedName("phone_number_confirmed")
    override var phoneNumberConfirmed: Boolean = false

    @SerializedName("comms_preference_completed_time")
    override var commsPreferenceCompletedTime: String? = null
}
