/*
 * Strips leading and trailing whitespace from an email string.
 */
package com.evmemex.client

object EmailTrimmer : Function1<String, CharSequence> {
    override fun invoke(email: String): CharSequence = email.trim()
}
