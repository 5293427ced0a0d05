package com.evmemex.client

/**
 * One address out of an email input, without the spaces around it.
 */
internal object EmailAddressText : Function1<String, CharSequence> {
    override fun invoke(email: String): CharSequence = email.trim()
}
