package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanySettings
import io.realm.RealmModel

/**
 * The day of the year the company's tax year starts on. A new instance is January 1st.
 */
open class RealmTaxYearStart : MutableCompanySettings.MutableTaxYearStart, RealmModel {
    override val immutableInterface: Class<out Entity> = CompanySettings.TaxYearStart::class.java

    override lateinit var _id: String

    @SerializedName("month")
    override var month: Int = 1

    @SerializedName("day")
    override var day: Int = 1
}
