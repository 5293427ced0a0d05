/*
 * Adds helpers on top of SettingsDao and the settings model: write helpers that each wrap their
 * changes in one mutate block, plus read-only summaries and contact lookups for display. The two
 * payment reminder helpers share one rule set, where turning reminders on seeds default offsets
 * and removing the last offset turns them off again.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.classInfo
import com.evmemex.utils.asPercentString

fun SettingsDao.updatePayments(payments: CompanySettings.Payments) =
        mutate { payments.classInfo.clone(payments, content.companySettings.payments, false) }

/**
 * Only the first two taxes are named: taxes A, B and C give "A, B" with no sign that more exist,
 * and no taxes give an empty string.
 */
val CompanySettings.taxesSummary: String get() =
    taxes.take(2).map { it.name }.joinToString(", ")

val Tax.ratesSummary: String get() =
    rates.take(2).map { it.value.asPercentString }.joinToString(", ")

/**
 * The first entry whose key matches wins; a missing entry or a null value yields an empty string,
 * and the website and email getters below behave the same way.
 */
fun CompanyInfo.getPhoneNumber(): String =
    contactDetails.find { it.key == ContactDetails.PHONE.key }?.value.orEmpty()

fun CompanyInfo.getWebsite(): String =
    contactDetails.find { it.key == ContactDetails.WEBSITE.key }?.value.orEmpty()

fun CompanyInfo.getEmail(): String =
    contactDetails.find { it.key == ContactDetails.EMAIL.key }?.value.orEmpty()


fun SettingsDao.setPaymentRemindersToggle(toggle: Boolean, featureDao: FeatureDao): TransactionDaoCall {
    return this.mutate {
        this.content.companySettings.paymentReminders.enabled = toggle
        // The feature record is fetched synchronously with sync() inside the mutate block, so the
        // write waits on that read.
        val allowCheckingAllOptions =
                featureDao.getByFeatureName(Feature.Name.PAYMENT_REMINDERS_ENABLE_ALL).sync().result.hasWriteAccess
        // Defaults are seeded when reminders are turned on and either no offsets exist or the
        // feature grants write access; with access, four offsets are added even if some were
        // already set. Turning reminders off only clears enabled and keeps remindIn.
        if (toggle && (this.content.companySettings.paymentReminders.remindIn.size == 0 || allowCheckingAllOptions)) {
            this.content.companySettings.paymentReminders.remindIn.add(CompanySettings.PaymentReminders.Index.THREE_DAYS_BEFORE.value)
            this.content.companySettings.paymentReminders.remindIn.add(CompanySettings.PaymentReminders.Index.THREE_DAYS_AFTER.value)

            if (allowCheckingAllOptions) {
                this.content.companySettings.paymentReminders.remindIn.add(CompanySettings.PaymentReminders.Index.DUE_DAY.value)
                this.content.companySettings.paymentReminders.remindIn.add(CompanySettings.PaymentReminders.Index.A_WEEK_AFTER.value)
            }
        }
    }
}


/**
 * Adding an offset never sets enabled to true, but removing one can set it to false.
 */
fun SettingsDao.setPaymentReminderValues(toggle: Boolean, index: CompanySettings.PaymentReminders.Index): TransactionDaoCall {
    return this.mutate {
        if (toggle) {
            this.content.companySettings.paymentReminders.remindIn.add(index.value)
        } else {
            this.content.companySettings.paymentReminders.remindIn.remove(index.value)
            // If only DUE_DAY was set and it is unchecked, remindIn is left empty and reminders
            // are switched off.
            if (this.content.companySettings.paymentReminders.remindIn.size == 0) {
                this.content.companySettings.paymentReminders.enabled = false
            }
        }
    }
}
