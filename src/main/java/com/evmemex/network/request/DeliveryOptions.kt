/*
 * Gson-mapped delivery settings covering recipients, copy addresses, sender name and reply
 * address, subject, file name, and a template ID with its data.
 */
package com.evmemex.network.request

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to a snake_case JSON key, and every property is non-nullable in Kotlin.
 */
data class DeliveryOptions(
    @SerializedName("bcc_emails")
    val bccEmails: List<String>,
    @SerializedName("cc_emails")
    val ccEmails: List<String>,
    @SerializedName("file_name")
    val fileName: String,
    @SerializedName("from_name")
    val fromName: String,
    @SerializedName("recipients")
    val recipients: List<String>,
    @SerializedName("reply_to_email")
    val replyToEmail: String,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("template_data")
    val templateData: TemplateData,
    @SerializedName("template_id")
    val templateId: String
)
