/*
 * Converts one chosen number into an sms URI wrapped in an Optional; QuickMessageStream maps
 * chooser picks through it.
 */
package com.evmemex.client

import com.evmemex.deeplink.toSmsUri
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

import io.reactivex.functions.Function

internal object QuickMessageNumberMapper : Function<String, Optional<String>> {
    override fun apply(number: String) = number.toSmsUri().toOptional()
}
