/*
 * Builds the settings screen for default email messages. The Controller supplies the toolbar title
 * and a Presenter. On each settings emission, the Presenter builds one list: a toggle for the
 * generic message, then one row per email type, and renders it into the view model. The toggle
 * writes straight back to the settings, and its value decides which rows are disabled. Each row
 * shows its template's cc, bcc and message as styled text, opens an editor for that type, and
 * records a button tap when selected.
 */
package com.evmemex.settings

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Emailable
import com.evmemex.datastore.model.NonDocumentType
import com.evmemex.datastore.takeResults
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Quad
import com.evmemex.rx.bind
import com.evmemex.settings.types.Screen
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.Toggle
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object DefaultMessages {

    /**
     * Screen entry point with a back button; all row content comes from the Presenter below.
     */
    class Controller : SettingsController(showBackButton = true) {

        override val toolbarTitle by bindString(R.string.toolbar_title_settings_default_email_message)

        override val presenter = Presenter()
    }

    class Presenter :
            SettingsPresenter(),
            TrackingPresenter<TrackingObject.Settings>
            by SimpleTrackingPresenter(screenName = ScreenName.SETTINGS_CLIENT_COMM_DEFAULT_EMAIL_MESSAGE) {

        /**
         * Calls provideTrackable before building the rows, since each row's postSelection calls
         * trackAction.
         */
        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            provideTrackable(TrackingObject.Settings())
            // Each emitted settings value rebuilds the whole list from scratch, so nothing is kept
            // between emissions.
            val activeList = settingsDao.getSettings()
                    .async()
                    .takeResults()
                    .map { settings ->
                        val useDefault = settings.content.companySettings.emailDefaults.useDefault
                        val listSettings = mutableListOf<Setting>()
                        listSettings += Toggle(
                                title = StringInfo(R.string.settings_messaging_use_generic_email_message),
                                summary = StringInfo(R.string.settings_messaging_use_generic_email_message_description),
                                checked = useDefault,
                                updateFunc = {
                                    settingsDao.mutate {
                                        // Persists the toggled value. The enablement of every row
                                        // below is read from this same useDefault field.
                                        content.companySettings.emailDefaults.useDefault = it
                                    }.asyncSubscribe()
                                }
                        )
                        // Each Quad holds a label, an email type, a stored template and whether
                        // the row is enabled. The generic row has a null type and is enabled only
                        // when useDefault is true. The five typed rows are enabled only when it is
                        // false, so exactly one of the two groups is active. The fold appends
                        // these rows after the toggle in the order listed.
                        listOf(
                                Quad(R.string.settings_messaging_default_generic, null, settings.content.companySettings.emailDefaults.defaultEmail, useDefault),
                                Quad(R.string.settings_messaging_default_invoice, DocumentType.INVOICE, settings.content.companySettings.emailDefaults.invoice, !useDefault),
                                Quad(R.string.settings_messaging_default_estimate, DocumentType.ESTIMATE, settings.content.companySettings.emailDefaults.estimate, !useDefault),
                                Quad(R.string.settings_messaging_default_purchase_order, DocumentType.PURCHASE_ORDER, settings.content.companySettings.emailDefaults.purchaseOrder, !useDefault),
                                Quad(R.string.settings_messaging_default_credit_memo, DocumentType.CREDIT_MEMO, settings.content.companySettings.emailDefaults.creditMemo, !useDefault),
                                Quad(R.string.settings_messaging_default_statement, NonDocumentType.STATEMENT, settings.content.companySettings.emailDefaults.statement, !useDefault)
                        ).fold(listSettings) { acc, (label, emailType, defaultText, enabled) ->
                            acc += Screen(
                                    title = StringInfo(label),
                                    controllerProvider = { EditDefaultEmailTemplate.Controller.create(emailType) },
                                    value = getSummaryDefaultMessage(defaultText),
                                    summaryLines = emailDefaultsSummaryLines,
                                    isDisabled = !enabled,
                                    postSelection = {
                                        trackAction(TrackingAction.ButtonTapped(emailType.getButton()))
                                    }
                            )
                            // The fold returns the same mutable list it was seeded with, so the
                            // toggle stays first.
                            acc
                        }
                    }

            // Adding the subscription to subs ties its disposal to the other subscriptions of this
            // binding.
            subs += activeList
                    .bind(viewModel.render)
        }

        /**
         * Maps a row's email type to the tracked button. The generic row passes null, which falls
         * to the else branch and reports CANCEL.
         */
        private fun Emailable?.getButton(): InputIdentifier.Button {
            return when (this) {
                DocumentType.INVOICE -> InputIdentifier.Button.INVOICE_MESSAGE
                DocumentType.ESTIMATE -> InputIdentifier.Button.ESTIMATE_MESSAGE
                DocumentType.CREDIT_MEMO -> InputIdentifier.Button.CREDIT_MEMO_MESSAGE
                DocumentType.PURCHASE_ORDER -> InputIdentifier.Button.PURCHASE_ORDER_MESSAGE
                NonDocumentType.STATEMENT -> InputIdentifier.Button.STATEMENT_MESSAGE
                else -> InputIdentifier.Button.CANCEL
            }
        }

        /**
         * Builds cc, bcc, then the message, skipping any part that is null or blank. A null
         * template therefore yields empty text.
         */
        private fun getSummaryDefaultMessage(emailTemplate: CompanySettings.EmailTemplate?): CharSequence =
                SpannableStringBuilder().apply {
                    // CC
                    with(length) {
                        // with(length) captures the start offset as this, so the span covers only
                        // the newly appended text. For example, if cc is "a@b" on an empty
                        // builder, it appends "cc: a@b\n" (8 chars) and bolds offsets 0 to 8. The
                        // bcc section then starts at 8.
                        if (emailTemplate?.cc.isNullOrBlank().not()) {
                            append("cc: ${emailTemplate?.cc}\n")
                            setSpan(StyleSpan(Typeface.BOLD), this, length, 0)
                        }
                    }
                    // BCC
                    with(length) {
                        if (emailTemplate?.bcc.isNullOrBlank().not()) {
                            append("bcc: ${emailTemplate?.bcc}\n")
                            setSpan(StyleSpan(Typeface.BOLD), this, length, 0)
                        }
                    }
                    // MESSAGE
                    with(length) {
                        // The message is appended without a trailing newline and spanned with
                        // NORMAL style, unlike the bold cc and bcc lines.
                        if (emailTemplate?.message.isNullOrBlank().not()) {
                            append(emailTemplate?.message ?: "")
                            setSpan(StyleSpan(Typeface.NORMAL), this, length, 0)
                        }
                    }
                }

        /**
         * Passed as summaryLines to every message row.
         */
        private val emailDefaultsSummaryLines = 3
    }
}
