/*
 * Wraps each emitted string in an Optional, matching consumers such as OpenEditExpense that take
 * Optional<String>.
 */
package com.evmemex.expenses

import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import io.reactivex.functions.Function

internal object ToOptionalString : Function<String, Optional<String>> {
    override fun apply(text: String): Optional<String> = text.toOptional()
}
