/*
 * Assembles an email body from the template, then two of the type's separators, then the
 * invoice-viewing text and link, with blank inputs becoming empty strings.
 */
package com.evmemex.clientcomms.composer

import com.evmemex.StringInfo
import com.evmemex.clientcomms.R

internal fun getEmailBody(
    template: String?,
    invoiceLink: String?,
    type: EmailBodyType
) = StringBuilder(
    if (template.isNullOrBlank()) "" else template
)
    .append(doubleSeparator(type))
    .append(
        String.format(
            "%s %s",
            StringInfo(R.string.composer_to_view_invoice),
            if (invoiceLink.isNullOrBlank()) "" else invoiceLink,
        )
    ).toString()

private fun doubleSeparator(type: EmailBodyType): String = "${type.separator}${type.separator}"
