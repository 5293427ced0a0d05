/*
 * Supplies default email fields asynchronously: getDefault emits one value with recipients,
 * subject, company name and optional cc, bcc, body.
 */
package com.evmemex.document.email

import io.reactivex.Single

interface EmailDefaultsWorkflow {
    fun getDefault(): Single<EmailDefaultValue>

    data class EmailDefaultValue(
         val companyName: CharSequence,
         val recipient: List<CharSequence>,
         val subject: CharSequence,
         val cc: CharSequence?,
         val bcc: CharSequence?,
         val body: CharSequence?
    )
}
