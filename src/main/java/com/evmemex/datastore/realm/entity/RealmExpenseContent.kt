/*
 * Holds an expense's details for Realm and Gson: category, merchant, description, and Long amounts
 * for tax, tip and total. Date, currency, locale and file are exposed through realm-package
 * delegates, beside the protected plain fields _date, _currency, _locale and _file.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.ExpenseContent
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.MutableExpenseContent
import com.evmemex.datastore.realm.realmCasted
import com.evmemex.datastore.realm.realmCurrency
import com.evmemex.datastore.realm.realmDateTimeZoneLess
import com.evmemex.datastore.realm.realmLocale
import io.realm.RealmModel
import java.util.Currency
import java.util.Date
import java.util.Locale

open class RealmExpenseContent : MutableExpenseContent, RealmModel {

    override val immutableInterface: Class<out Entity> = ExpenseContent::class.java

    override lateinit var _id: String
    protected var _file: RealmFile? = null

    protected lateinit var _currency: String
    protected lateinit var _date: Date
    protected lateinit var _locale: String

    @SerializedName("category")
    override var category: String? = null
    @SerializedName("merchant")
    override var merchant: String? = null
    @SerializedName("tax")
    override var tax: Long = 0
    @SerializedName("tip")
    override var tip: Long = 0
    @SerializedName("total")
    override var total: Long = 0

    /**
     * A delegated property has no backing field of its own, so the JSON name goes on the getter
     * and setter rather than on a field.
     */
    @get:SerializedName("date")
    @set:SerializedName("date")
    override var date: DateTimeZoneLess by realmDateTimeZoneLess()

    @get:SerializedName("currency_code")
    @set:SerializedName("currency_code")
    override var currency: Currency by realmCurrency()

    @get:SerializedName("locale")
    @set:SerializedName("locale")
    override var locale: Locale by realmLocale()

    /**
     * Unlike category and merchant, description is non-null and starts empty.
     */
    @SerializedName("description")
    override var description: String = ""

    /**
     * This is nullable to match the optional _file, and realmCasted is used here with the File
     * interface type.
     */
    @get:SerializedName("file")
    @set:SerializedName("file")
    override var file: File? by realmCasted()
}
