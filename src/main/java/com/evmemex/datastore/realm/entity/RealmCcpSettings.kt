/*
 * Stores CCP payment settings in Realm and fills them from JSON with Gson. Realm cannot persist
 * enum fields, so each status is kept as a string column holding an enum constant's name. A
 * RealmEnumWithDefaults delegate then exposes that column as the typed property the mutable
 * interface requires. Card types follow a similar pattern, using a list of wrapped strings behind
 * a realmPrimitiveList delegate.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanySettings
import com.evmemex.datastore.realm.RealmEnumWithDefaults
import com.evmemex.datastore.realm.RealmStringPrimitive
import com.evmemex.datastore.realm.realmPrimitiveList
import io.realm.RealmList
import io.realm.RealmModel

open class RealmCcpSettings :
    RealmModel,
    MutableCompanySettings.MutablePayments.MutableI2gMoney.MutableCcpSettings {

    override lateinit  var _id: String

    /**
     * Defaults to the name of ACTIVE, the same constant given to the accountStatus delegate as its
     * default, so change the two together.
     */
    @SerializedName("account_status")
    override var _accountStatus: String = CompanySettings.Payments.I2gMoney.CcpSettings.AccountStatus.ACTIVE.name

    @SerializedName("enabled_by_user")
    override var enabledByUser: Boolean = false

    @SerializedName("bank_account_linked")
    override var _bankAccountLinkStatus: String = CompanySettings.Payments.I2gMoney.CcpSettings.BankAccountLinkStatus.UNLINKED.name

    @SerializedName("application_status")
    override var _applicationStatus: String = CompanySettings.Payments.I2gMoney.CcpSettings.ApplicationStatus.NOT_APPLIED.name

    /**
     * The list column of card types, stored as RealmStringPrimitive objects. It is protected and
     * lateinit, so it must be set before it is read.
     */
    protected lateinit var _availableCardTypes: RealmList<RealmStringPrimitive>

    override val immutableInterface: Class<out Entity> =
        CompanySettings.Payments.I2gMoney.CcpSettings::class.java

    // Enum views backed by the raw string columns above
    override var accountStatus by RealmEnumWithDefaults(
        CompanySettings.Payments.I2gMoney.CcpSettings.AccountStatus::class,
        CompanySettings.Payments.I2gMoney.CcpSettings.AccountStatus.ACTIVE,
        null
    )

    /**
     * The default UNLINKED matches the default of the _bankAccountLinkStatus column. Keep the two
     * in step, as NOT_APPLIED is kept for applicationStatus.
     */
    override var bankAccountLinkStatus by RealmEnumWithDefaults(
        CompanySettings.Payments.I2gMoney.CcpSettings.BankAccountLinkStatus::class,
        CompanySettings.Payments.I2gMoney.CcpSettings.BankAccountLinkStatus.UNLINKED,
        null
    )

    override var applicationStatus by RealmEnumWithDefaults(
        CompanySettings.Payments.I2gMoney.CcpSettings.ApplicationStatus::class,
        CompanySettings.Payments.I2gMoney.CcpSettings.ApplicationStatus.NOT_APPLIED,
        null
    )

    /**
     * The JSON key is placed on the accessors because a delegated property has no plain backing
     * field under this name.
     */
    @get:SerializedName("available_card_types")
    @set:SerializedName("available_card_types")
    override var availableCardTypes by realmPrimitiveList<String>()
}
