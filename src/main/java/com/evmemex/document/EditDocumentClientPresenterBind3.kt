/*
 * Builds the client editor's starting view state from the account features, the company settings
 * and the document. Billing fields are copied with null turned into empty text. The stored email
 * string becomes one indexed input per comma-separated part. The reminder flags are derived from
 * feature access, company settings, account type and document type.
 */
package com.evmemex.document

import com.evmemex.Session
import com.evmemex.auth.isDemo
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.isForbidden
import com.evmemex.datastore.model.isInvoice
import com.evmemex.datastore.model.name
import com.evmemex.widget.EmailInput
import io.reactivex.functions.Function

internal object EditDocumentClientPresenterBind3 : Function<Triple<List<Feature>, Settings, Document>, EditDocumentClient.ViewState> {
    override fun apply(triple: Triple<List<Feature>, Settings, Document>): EditDocumentClient.ViewState {
        val (features, settingsValue, documentValue) = triple
        val billing = documentValue.content.billing
        // firstOrNull gives null when the list has no payment reminders entry, and hasWriteAccess
        // and isForbidden are read from that nullable result.
        val paymentRemindersFeature = features.firstOrNull { it.name == Feature.Name.PAYMENT_REMINDERS }
        val hasPermission = paymentRemindersFeature.hasWriteAccess
        val isForbidden = paymentRemindersFeature.isForbidden
        // Company-wide reminders gate both the toggle's initial state and, together with settings
        // access, the tooltip flag.
        val remindersEnabled = settingsValue.content.companySettings.paymentReminders.enabled
        val showRemindersTooltip = remindersEnabled || features.firstOrNull { it.name == Feature.Name.SETTINGS }.hasWriteAccess
        return EditDocumentClient.ViewState(
                billingName = billing.name ?: "",
                emailInputs = (billing.email ?: "").split(",").mapIndexed { index, s -> EmailInput(index.toLong(), s.trim()) },
                billingAddress = billing.address ?: "",
                billingAddressChanged = false,
                phone = billing.phone ?: "",
                mobile = billing.mobile ?: "",
                addressBookPhone = billing.phone ?: "",
                addressBookMobile = billing.mobile ?: "",
                reminderEnabled = documentValue.isInvoice && !Session.currentAccount.isDemo && !isForbidden,
                paymentRemindersToggledOn = !documentValue.content.settings.remindersDisabled && hasPermission && remindersEnabled,
                showInactiveReminderTooltip = showRemindersTooltip
        )
    }
}
