/*
 * Converts one chosen number into a tel URI wrapped in an Optional; QuickCallStream maps chooser
 * picks through it.
 */
package com.evmemex.client

import com.evmemex.deeplink.toTelUri
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

import io.reactivex.functions.Function

internal object QuickCallNumberMapper : Function<String, Optional<String>> {
    override fun apply(number: String) = number.toTelUri().toOptional()
}
