/*
 * Copies a contact's name, emails, address and first phone and mobile numbers into a client's
 * content. A null name becomes an empty string, and an empty phone or mobile list sets null.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Contact
import com.evmemex.datastore.model.MutableClient

internal class UpdateWithContactMutation(private val contact: Contact) : (MutableClient) -> Unit
{
    override operator fun invoke(mutableClient: MutableClient) {
        mutableClient.content.billingName = contact.name.orEmpty()
        mutableClient.content.emailAddress = contact.commaSeparatedEmails
        mutableClient.content.billingAddress = contact.formattedAddress
        mutableClient.content.phone = contact.phones.firstOrNull()
        mutableClient.content.mobile = contact.mobiles.firstOrNull()
    }
}
