/*
 * Holds a contact's id, name, emails, phones, mobiles and address. commaSeparatedEmails joins
 * emails with ", " and gives "" when there are none.
 */
package com.evmemex.datastore.model

import com.evmemex.tracking.Trackable

data class Contact(
        val id: Long,
        val name: String?,
        val emails: List<String>,
        val phones: List<String>,
        val mobiles: List<String>,
        val formattedAddress: String?
) : Customer, Trackable {

    val commaSeparatedEmails: String
        get() = emails.joinToString(", ")
}
