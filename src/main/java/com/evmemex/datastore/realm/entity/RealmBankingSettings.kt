/*
 * Realm-persisted banking settings for company money payments, combining plain Boolean flags with
 * three enum-valued states. Each enum is stored in a String field that is used for storage and
 * JSON, and it is paired with a typed property whose delegate converts it. Each String field
 * starts as the name of the same constant that its delegate uses as the default, so a new object
 * reads consistently before any data arrives.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.CompanySettings.Payments.I2gMoney.BankingSettings.AccountStatus
import com.evmemex.datastore.model.CompanySettings.Payments.I2gMoney.BankingSettings.AccountStatus.ACTIVE
import com.evmemex.datastore.model.CompanySettings.Payments.I2gMoney.BankingSettings.ApplicationStatus
import com.evmemex.datastore.model.CompanySettings.Payments.I2gMoney.BankingSettings.BankAccountLinkStatus
import com.evmemex.datastore.model.CompanySettings.Payments.I2gMoney.BankingSettings.BankAccountLinkStatus.UNLINKED
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanySettings
import com.evmemex.datastore.realm.RealmEnumWithDefaults

import io.realm.RealmModel

open class RealmBankingSettings : MutableCompanySettings.MutablePayments.MutableI2gMoney.MutableBankingSettings, RealmModel {

    override val immutableInterface: Class<out Entity> = CompanySettings.Payments.I2gMoney.BankingSettings::class.java

    override lateinit var _id: String

    /**
     * JSON names differ from the property names here, so "enabled_autopayout" fills
     * isAutoPayoutEnabled; all of these flags start false.
     */
    @SerializedName("enabled_autopayout")
    override var isAutoPayoutEnabled: Boolean = false

    @SerializedName("enabled_by_user")
    override var enabledByUser: Boolean = false

    @SerializedName("completed_onboarding")
    override var isOnboardingCompleted: Boolean = false

    // Enum values are stored as their names; the typed properties below fall back to the given default.
    @SerializedName("account_status")
    override var _accountStatus: String = ACTIVE.name

    /**
     * For example, a fresh object holds "ACTIVE" in _accountStatus, so accountStatus reads ACTIVE.
     */
    override var accountStatus: CompanySettings.Payments.I2gMoney.BankingSettings.AccountStatus
            by RealmEnumWithDefaults(AccountStatus::class, ACTIVE, null)

    @SerializedName("application_status")
    override var _applicationStatus: String = ApplicationStatus.NOT_APPLIED.name

    override var applicationStatus: CompanySettings.Payments.I2gMoney.BankingSettings.ApplicationStatus
            by RealmEnumWithDefaults(ApplicationStatus::class, ApplicationStatus.NOT_APPLIED, null)

    /**
     * Despite the key "bank_account_linked", this field holds a status name string rather than a
     * boolean, and it starts as "UNLINKED".
     */
    @SerializedName("bank_account_linked")
    override var _bankAccountLinkStatus: String = UNLINKED.name

    override var bankAccountLinkStatus: CompanySettings.Payments.I2gMoney.BankingSettings.BankAccountLinkStatus
            by RealmEnumWithDefaults(BankAccountLinkStatus::class, UNLINKED, null)

    @SerializedName("bank_link_card_dismissed")
    override var isBankLinkCardDismissed: Boolean = false
}
