package com.evmemex.network.request

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.DocumentType

// CONST
data class TemplateData(
    @SerializedName("bank_transfer_globally_enabled")
    val bankTransferGloballyEnabled: Boolean,
    @SerializedName("body_spamcheck")
    val bodySpamcheck: String,
    @SerializedName("card_payments_globally_enabled")
    val cardPaymentsGloballyEnabled: Boolean,
    @SerializedName("doc_type")
    val docType: DocumentType,
    @SerializedName("has_balance")
    val hasBalance: Boolean,
    @SerializedName("language")
    val language: String,
    @SerializedName("payment_methods")
    val paymentMethods: Map<String, Boolean>,
    @SerializedName("payment_notification_url")
    val paymentNotificationUrl: String?,
    @SerializedName("payment_url")
    val paymentUrl: String?,
    @SerializedName("paypal_ec_globally_enabled")
    val paypalEcGloballyEnabled: Boolean,
    @SerializedName("show_footer")
    val showFooter: Boolean,
    @SerializedName("subject_line_spamcheck")
    val subjectLineSpamcheck: String,
    @SerializedName("super_subject")
    val superSubject: String,
    @SerializedName("tracking_url")
    val trackingUrl: String?,


    //VARS
    @SerializedName("company_name")
    val companyName: String,
    @SerializedName("invoice_amount")
    val invoiceAmount: String,
    @SerializedName("overdue_days")
    val overdueDays: Int,
    @SerializedName("due_date")
    val dueDate: String
)
