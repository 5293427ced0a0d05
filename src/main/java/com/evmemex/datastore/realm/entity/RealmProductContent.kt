/*
 * Realm-stored product body with code, name, details, tax flag, rate, cost and typed currency,
 * locale and unit type. Each typed value is a property whose getter and setter call a delegate of
 * its own, and a protected String field named after it is the stored form. Plain fields start with
 * defaults, so a fresh instance can be read at once, apart from the lateinit ones.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableProduct
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.UnitType
import com.evmemex.datastore.realm.RealmEnumDelegate
import com.evmemex.datastore.realm.realmCurrency
import com.evmemex.datastore.realm.realmLocale
import io.realm.RealmModel
import java.util.Currency
import java.util.Locale

open class RealmProductContent :
    MutableProduct.MutableContent,
    RealmModel {

    override lateinit var _id: String

    //sync
    override var _isDirty: Boolean = false

    /**
     * Links this mutable Realm row to Product.Content, its read-only counterpart type.
     */
    override val immutableInterface: Class<out Entity> = Product.Content::class.java

    @SerializedName("code")
    override var code: String? = null

    @SerializedName("name")
    override var name: String = ""

    @SerializedName("details")
    override var details: String = ""

    @SerializedName("taxable")
    override var taxable: Boolean = false

    // stored value behind currencyCode
    protected lateinit var _currencyCode: String

    /**
     * Each get and set calls currencyCodeDelegate with this instance and the property reference,
     * so this class keeps no converted Currency of its own.
     */
    @get:SerializedName("currency_code")
    @set:SerializedName("currency_code")
    override var currencyCode: Currency
        get() = currencyCodeDelegate.getValue(this, RealmProductContent::currencyCode)
        set(value) = currencyCodeDelegate.setValue(this, RealmProductContent::currencyCode, value)

    private val currencyCodeDelegate = realmCurrency<Currency>()

    // stored value behind locale
    protected lateinit var _locale: String

    @get:SerializedName("locale")
    @set:SerializedName("locale")
    override var locale: Locale
        get() = localeDelegate.getValue(this, RealmProductContent::locale)
        set(value) = localeDelegate.setValue(this, RealmProductContent::locale, value)

    private val localeDelegate = realmLocale()

    /**
     * rate and cost are whole Long values that start at 0, and this class applies no unit or scale
     * to them.
     */
    @SerializedName("rate")
    override var rate: Long = 0

    @SerializedName("cost")
    override var cost: Long = 0

    // stored value behind unitType
    protected lateinit var _unitType: String

    @get:SerializedName("unit_type")
    @set:SerializedName("unit_type")
    override var unitType: UnitType
        get() {
            return unitTypeDelegate.getValue(this, RealmProductContent::unitType)
        }
        set(value) {
            unitTypeDelegate.setValue(this, RealmProductContent::unitType, value)
        }

    private val unitTypeDelegate = RealmEnumDelegate(UnitType::class, null)

}
