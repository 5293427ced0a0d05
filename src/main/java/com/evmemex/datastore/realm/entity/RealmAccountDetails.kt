/*
 * Realm-stored, Gson-mappable record that links an account id to its owner's email and user id,
 * keyed by _id. The immutableInterface field is kept out of storage and names AccountDetails as
 * the read-only type for this mutable entity.
 */
package com.evmemex.datastore.realm.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.AccountDetails
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableAccountDetails
import io.realm.RealmModel
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@Keep
@RealmClass
open class RealmAccountDetails : MutableAccountDetails, RealmModel {
    @PrimaryKey
    override lateinit var _id: String

    @SerializedName("account_id")
    override var accountId: String = ""

    @SerializedName("owner_email")
    override var ownerEmail: String = ""

    @SerializedName("owner_user_id")
    override var ownerUserId: String = ""

    @Ignore
    override val immutableInterface: Class<out Entity> = AccountDetails::class.java
}
