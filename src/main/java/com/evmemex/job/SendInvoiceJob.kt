/*
 * Emails one invoice through the NappyService API as a queued, persistent job that needs the
 * network. The job blocks on DAO reads for the invoice, the settings and the email feature set,
 * then builds a SendDocumentPayload from delivery options and template data and sends it. It
 * writes the entity from the response back through the invoice DAO and records a send-success
 * tracking action. The job queue calls hasPrerequisite to check for a server id and stored
 * settings before the job runs.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.I2GEnvironment
import com.evmemex.daysDifferenceWith
import com.evmemex.formatLongNumeric
import com.evmemex.isValidEmail
import com.evmemex.auth.accountName
import com.evmemex.auth.userName
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.generateRenderingOptions
import com.evmemex.datastore.model.attachmentName
import com.evmemex.datastore.model.docNumberLabel
import com.evmemex.datastore.model.getDueDate
import com.evmemex.datastore.model.getEmail
import com.evmemex.datastore.model.hasOutstandingBalance
import com.evmemex.datastore.model.getOutstandingBalanceAmountFormatted
import com.evmemex.datastore.model.cardPaymentsEnabled
import com.evmemex.datastore.model.isAchDebitEnabled
import com.evmemex.datastore.model.isOverdue
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.network.request.DeliveryOptions
import com.evmemex.network.request.SendDocumentPayload
import com.evmemex.network.request.TemplateData
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.services.NappyService
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

import java.io.Serializable
import java.util.Date

import kotlin.math.absoluteValue

/**
 * The single-instance key is built from documentId, so the job queue keeps at most one waiting
 * send per document.
 */
class SendInvoiceJob(
        private val documentId: String,
        private val params: EmailParams
): BaseJob(
        Params(BaseJob.Priority.NORMAL.ordinal)
                .requireNetwork()
                .singleInstanceBy("send_invoice_entity_$documentId")
                .setPersistent(true)
), JobWithPrerequisite {

    /**
     * Implements Serializable because the job is persistent and these values are stored along with
     * it.
     */
    data class EmailParams(
            val recipient: List<String>,
            val cc: List<String>,
            val bcc: List<String>,
            val subject: String,
            val body: String
    ): Serializable

    /**
     * Each dependency comes from the DI provider delegate rather than the constructor, so none of
     * them is part of the job's stored state.
     */
    private val api: NappyService by getDI().providerDelegate()

    private val invoiceDao: InvoiceDao by getDI().providerDelegate()
    private val featureDao: FeatureDao by getDI().providerDelegate()
    private val settingsDao: SettingsDao by getDI().providerDelegate()

    private val env: I2GEnvironment by getDI().providerDelegate()

    /**
     * Each DAO read blocks through sync(), and a missing invoice, settings or email feature set
     * throws IllegalStateException, which fails this run before any network call.
     */
    override fun onRunWithContext() {
        val invoice = (invoiceDao[documentId].sync() as QueryDaoCall.QueryResult<Invoice?>).result
                ?: throw IllegalStateException("Something broke invoice table")
        val settings = (settingsDao.getSettings(false).sync() as QueryDaoCall.QueryResult<Settings?>).result
                ?: throw IllegalStateException("Something broke settings table ")
        val emailFeat = (featureDao.getByFeatureSet(FeatureSet.EMAIL).sync() as QueryDaoCall.QueryResult<FeatureSet.EMAIL?>).result
                ?: throw IllegalStateException("Feature Set Broken")

        val payload = buildPayload(invoice, settings, emailFeat)

        // A null serverId throws here, although hasPrerequisite normally keeps the job waiting
        // until the server id is non-empty.
        val response = api.sendInvoice(
                invoice.serverId ?: throw IllegalStateException("Document not singed up"),
                payload
        ).execute()

        // The entity from the response body is written back through putIfNotDirty, and sync()
        // waits for that write before tracking starts.
        invoiceDao.putIfNotDirty(response.bodyOrThrow().entity).sync()

        SimpleTrackingPresenter<TrackingObject.EmailComposer>(ScreenName.EMAIL_COMPOSER).also { presenter ->
            presenter.provideTrackable(
                    TrackingObject.EmailComposer(
                            localId = invoice._id,
                            serverId = invoice.serverId,
                            revisionId = invoice.revisionId,
                            number = invoice.docNumberLabel.toString(),
                            type = invoice.docType
                    )
            )
            // currentRunCount counts the current run, so subtracting one gives the number of
            // earlier attempts; a success on the first run reports 0.
            presenter.trackAction(
                    TrackingAction.SendSuccess(currentRunCount - 1)
            )
        }
    }

    /**
     * A missing invoice gives a null serverId and returns false. Any Throwable from the settings
     * lookup counts as settings not found, but an exception from the invoice lookup propagates.
     */
    override fun hasPrerequisite() : Boolean {
        val model = (invoiceDao[documentId].sync() as QueryDaoCall.QueryResult<Invoice?>).result
        val hasServerId = !model?.serverId.isNullOrEmpty()
        val hasCompanySetting = try {
            (settingsDao.getSettings(false).sync() as QueryDaoCall.QueryResult<Settings?>).found()
        } catch (e: Throwable) { false }

        return hasServerId && hasCompanySetting
    }

    override fun onAdded() { /*Nothing*/ }

    /**
     * fromName uses the company name unless it is null or empty, and then falls back to the
     * account name. replyTo uses the company email only if it passes isValidEmail, and otherwise
     * uses the account's user name.
     */
    internal fun buildPayload(invoice: Invoice, settings: Settings, fitur: FeatureSet): SendDocumentPayload {

        val bcc = params.bcc
        val cc = params.cc
        val attachmentName = invoice.attachmentName.toString()
        val fromName: String =
                invoice.content.companyInfo.companyName?.takeIf { it.isNotEmpty() } ?:
                contextScope.account.accountName

        val to = params.recipient
        val replyTo =
                invoice.content.companyInfo.getEmail()?.takeIf { it.isValidEmail() } ?:
                contextScope.account.userName

        val subject = params.subject
        val templateData: TemplateData = buildTemplateData(invoice, settings, fitur)
        // The template id comes from the current environment type, not from the invoice or the
        // settings.
        val tempId = env.type.documentTemplateId

        val options = DeliveryOptions(
                bcc,
                cc,
                attachmentName,
                fromName,
                to,
                replyTo,
                subject,
                templateData,
                tempId
        )

        return SendDocumentPayload(
                deliveryOptions = options,
                document = invoice,
                renderingOptions = generateRenderingOptions(settings, false)
        )
    }

    /**
     * Both analyticsData and body take params.body. ACH counts as enabled when either the ACH
     * debit flag or the user-enabled banking flag is true.
     */
    internal fun buildTemplateData(invoice: Invoice, settingan: Settings, fitur: FeatureSet): TemplateData {
        val analyticsData = params.body
        val body = params.body
        val isAchEnabled =
                settingan.content.companySettings.payments.isAchDebitEnabled ||
                (settingan.content.companySettings.payments.i2gMoney?.banking?.enabledByUser == true)
        val cardPayEnabled = settingan.content.companySettings.payments.cardPaymentsEnabled
        val ecPayEnabled = settingan.content.companySettings.payments.paypalEcEnabled
        val docTypeLabel = invoice.docType
        val hasBalance = invoice.hasOutstandingBalance
        val paymentUrl = invoice.links.electronicPaymentUrl
        // The payment-notification link is set only with write access to card payments or PayPal
        // EC and with includePaymentNotification on; in every other case it is null.
        val statusPaidUrl =
                if (fitur.hasWriteAccess(Feature.Name.CARD_PAYMENTS) || fitur.hasWriteAccess(Feature.Name.PAYPAL_EC)) {
                    if (settingan.content.companySettings.emailDefaults.includePaymentNotification) {
                        invoice.links.notifyPaymentUrl
                    } else null
                } else null
        // The beacon URL is kept only with write access to email tracking, and otherwise it
        // becomes null.
        val beaconUrl = invoice.links.beaconUrl
                .takeIf { fitur.hasWriteAccess(Feature.Name.EMAIL_TRACKING) }
        val signinUrl = ""
        val language = invoice.content.settings.locale.language
        // Each available card type maps to true; types A and B give {A=true, B=true}.
        val paymentChannels = settingan.content.companySettings.payments.cardPayments.stripe.availableCardTypes.associate {
            it to true
        }

        val customBranding: Boolean = fitur.hasWriteAccess(Feature.Name.CUSTOM_BRANDING)

        // Unlike fromName, a blank company name such as whitespace only is rejected here, and the
        // fallback is the user name instead of the account name.
        val senderOrgName: String =
                invoice.content.companyInfo.companyName
                        ?.takeIf { it.isNotBlank() } ?:
                contextScope.account.userName

        val outstandingBalanceFormatted = invoice.getOutstandingBalanceAmountFormatted(false)
        // The dueDate!! depends on isOverdue implying a due date is set. The absolute value
        // removes the sign of the day difference, and an invoice that is not overdue gets 0.
        val pastDueDays = if (invoice.isOverdue) {
            invoice.states.dueDate!!
                    .daysDifferenceWith(Date(), false).toInt()
                    .absoluteValue
        } else 0
        val dueDateString = invoice.states.dueDate.formatLongNumeric(invoice.content.settings.locale)

        // The arguments are positional, so their order must match the TemplateData constructor
        // parameter by parameter.
        return TemplateData(
                isAchEnabled,
                analyticsData,
                cardPayEnabled,
                docTypeLabel,
                hasBalance,
                language,
                paymentChannels,
                statusPaidUrl,
                paymentUrl,
                ecPayEnabled,
                customBranding,
                body,
                signinUrl,
                beaconUrl,
                senderOrgName,
                outstandingBalanceFormatted,
                pastDueDays,
                dueDateString
        )

    }
}
