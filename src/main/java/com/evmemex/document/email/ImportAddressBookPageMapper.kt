/*
 * Converts a contact-pick page result, given as a Uri or a String, into an optional
 * comma-separated email string from ContactsHelper.
 */
package com.evmemex.document.email

import android.net.Uri

import com.evmemex.contact.ContactsHelper
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

import timber.log.Timber

private object ImportAddressBookPageMapper : (Optional<Any>) -> Optional<String> {

    override fun invoke(pageResult: Optional<Any>): Optional<String> {
        val source = pageResult.value

        // A String is parsed; a parse failure or any other type is logged and leaves uri null.
        val uri = when {
            source is Uri -> source
            source is String -> {
                try {
                    Uri.parse(source)
                } catch (exception: Throwable) {
                    Timber.e(exception, "pick contact got invalid uri: $source")
                    null
                }
            }
            else -> {
                Timber.e("pick contact page results neither string or uri $source")
                null
            }
        }

        // Absent when uri is null; otherwise the emails from ContactsHelper.fromUri, possibly
        // null, are wrapped by toOptional.
        return uri?.let { ContactsHelper.fromUri(it)?.commaSeparatedEmails.toOptional() }
                ?: Optional.absent<String>()
    }
}
