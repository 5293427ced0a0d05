/*
 * Realm record for read-only settings that holds just an id and an optional profile URL, which
 * Gson reads from the profile_url JSON key.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableEntity
import com.evmemex.datastore.model.Settings
import io.realm.RealmModel
import io.realm.annotations.Ignore

open class RealmReadOnlySettings : Settings.ReadOnlySettings, MutableEntity, RealmModel {

    override lateinit var _id: String
    @SerializedName("profile_url")
    override var profileUrl: String? = null

    /**
     * Ignored by Realm, so only _id and profileUrl are stored.
     */
    @Ignore
    override val immutableInterface: Class<out Entity> = Settings.ReadOnlySettings::class.java
}
