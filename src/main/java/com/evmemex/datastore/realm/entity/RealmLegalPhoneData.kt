/*
 * Realm-persisted phone entry within legal info: a display text plus an optional structured
 * breakdown, kept as a RealmPhoneBreakdown and exposed through realmCasted() as the mutable
 * breakdown interface.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.LegalInfo
import com.evmemex.datastore.model.MutableLegalInfo
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class RealmLegalPhoneData: MutableLegalInfo.MutableLegalPhoneData,
    RealmModel
{

    override val immutableInterface: Class<out Entity> = LegalInfo.LegalPhoneData::class.java

    override lateinit var _id: String

    // Non-null with an empty-string default, unlike the optional breakdown, so callers get text
    // without a null check.
    @SerializedName("text")
    override var text: String = ""

    // Stored in _breakdown, exposed through the casting delegate
    protected var _breakdown: RealmPhoneBreakdown? = null
    @get:SerializedName("breakdown")
    @set:SerializedName("breakdown")
    override var breakdown: MutableLegalInfo.MutableLegalPhoneData.MutablePhoneBreakdown? by realmCasted()
}
