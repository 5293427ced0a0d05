/*
 * Builds the email body sent with a client statement and the rendering options for its document.
 * emailBody reads the statement email template, the currency and whether card or PayPal payment is
 * available for this statement from Settings. It then appends the custom message, the statement
 * period, the amount due, an optional payment prompt and an optional portal link, with the body
 * type's separator between blocks. HTML and TEXT bodies follow the same order and differ only in
 * separators and in how the link is written.
 */
package com.evmemex.datastore.model

import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.formatLongAbbr
import com.evmemex.invoice2goplus.R
import com.evmemex.network.RenderOptions
import com.evmemex.network.response.StatementsResponse

/**
 * A zero or negative amount due suppresses both the payment prompt and the pay-style link label
 * below.
 */
val StatementsResponse.Statement.shouldShowPaymentEmailMessage: Boolean
    get() = amountDue > 0

fun StatementsResponse.emailBody(
        settings: Settings,
        bodyType: EmailBodyType
): CharSequence {
    // The template may be absent, in which case the body starts with no custom message.
    val customEmailTemplate = settings.content.companySettings.emailDefaults.getEmailTemplateFor(NonDocumentType.STATEMENT)
    val currencyCode = settings.content.documentPresetSettings.currencyCode
    val isCardPaymentsAvailable = settings.content.companySettings.payments.isCardPaymentsEnabledForStatement(statement)
    val isPaypalAvailable = settings.content.companySettings.payments.isPaypalEnabledForStatement(statement)

    return StringBuilder().apply {
        append(when (bodyType) {
            // Every TEXT separator in the stored message is swapped for the HTML one, so a
            // template kept in text form keeps its breaks in HTML.
            EmailBodyType.HTML ->
                customEmailTemplate?.message?.replace(EmailBodyType.TEXT.separator, EmailBodyType.HTML.separator).orEmpty()
            EmailBodyType.TEXT -> customEmailTemplate?.message.orEmpty()
        })
        // Two separators leave a blank line between the custom message and the statement period,
        // even when the message is empty.
        append(bodyType.separator)
        append(bodyType.separator)
        append(StringInfo(R.string.client_statement_email_statement_for, statement.startDate.formatLongAbbr(Locales.app),
                statement.endDate.formatLongAbbr(Locales.app)))
        append(bodyType.separator)
        append(StringInfo(R.string.client_statement_email_amount_due, statement.amountDue.displayTextAsMoney(currencyCode)))
        append(bodyType.separator)
        // The due check comes first, so a statement with nothing due gets no prompt even when card
        // and PayPal are both enabled; with both enabled, the combined card-and-PayPal message is
        // chosen over either single one.
        val paymentMessage = when {
            !statement.shouldShowPaymentEmailMessage -> ""
            isCardPaymentsAvailable && isPaypalAvailable -> StringInfo(R.string.email_body_payment_message_card_paypal)
            isCardPaymentsAvailable -> StringInfo(R.string.email_body_payment_message_card)
            isPaypalAvailable -> StringInfo(R.string.email_body_payment_message_paypal)
            else -> ""
        }
        // The empty-string branches above leave this blank, so no extra separator is added.
        if (paymentMessage.isNotBlank()) {
            append(bodyType.separator)
            append(paymentMessage)
        }

        // A blank portal URL yields "", and then no link block is appended at all.
        val paymentLink: CharSequence = links.portalUrl.takeIf { it.isNotBlank() }?.let { url ->
            // the pay label is only used when a payment method is available and something is due
            val shouldPayLabel = (isCardPaymentsAvailable || isPaypalAvailable) && statement.shouldShowPaymentEmailMessage
            when (bodyType) {
                EmailBodyType.HTML ->
                    if (shouldPayLabel)
                        // In HTML the URL is wrapped in an anchor whose text is a localized pay or
                        // view label, after a line break.
                        StringInfo(
                                R.string.client_statement_email_statement_pay_link_label,
                                "<br><a href=\"$url\">${StringInfo(R.string.email_message_pay_statement)}</a>"
                        )
                    else
                        StringInfo(
                                R.string.client_statement_email_statement_link_label,
                                "<br><a href=\"$url\">${StringInfo(R.string.email_message_view_statement)}</a>"
                        )
                EmailBodyType.TEXT ->
                    if (shouldPayLabel)
                        StringInfo(R.string.client_statement_email_statement_pay_link_label, url)
                    else
                        StringInfo(R.string.client_statement_email_statement_link_label, url)
            }
        } ?: ""
        // Two separators set the link apart from the lines before it.
        if (paymentLink.isNotBlank()) {
            append(bodyType.separator.repeat(2))
            append(paymentLink)
        }
    }
}

/**
 * Card and PayPal flags come from the statement itself rather than from Settings, bank transfer is
 * always off, and the pay-now link is disabled unless the caller passes false.
 */
fun StatementsResponse.generateRenderingOptions(disablePayNowLink: Boolean = true): RenderOptions =
        RenderOptions(
                cardPaymentsGloballyEnabled = statement.cardPaymentsEnabled,
                paypalEcGloballyEnabled = statement.paypalEcEnabled,
                bankTransferGloballyEnabled = false,
                disablePayNowLink = disablePayNowLink
        )
