/*
 * Turns a contact-picker page result into an optional contact. The result is accepted as a Uri, or
 * as a string parsed into one, and is then looked up through ContactsHelper.
 */
package com.evmemex.client

import android.net.Uri

import com.evmemex.contact.ContactsHelper
import com.evmemex.datastore.model.Contact
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

import timber.log.Timber

internal object ImportAddressBook : (Optional<*>) -> Optional<Contact> {
    override fun invoke(pageResult: Optional<*>): Optional<Contact> = when (val value = pageResult.value) {
        is Uri -> value
        is String -> try {
            // If parsing throws, the error is logged and the result counts as nothing instead of
            // being rethrown.
            Uri.parse(value)
        } catch (error: Throwable) {
            Timber.e(error, "pick contact got invalid uri: " + value)
            null
        }
        else -> {
            // Any other type, including a null value, is logged and gives an empty Optional.
            Timber.e("pick contact page results neither string or uri " + value)
            null
        }
    }?.let(ContactsHelper::fromUri).toOptional()
}
