/*
 * Adds an email_auto_populated flag to a tracking map: true for a non-empty string.
 */
package com.evmemex.document.email

import com.evmemex.rx.Optional

class EmailAutoPopulatedPayload(
        private val optional: Optional<String>?
) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(param: MutableMap<String, Any?>) {
        // A null optional leaves this null, and the key is still put with a null value.
        val autoPopulated = optional
                ?.value
                ?.let { it.isNotEmpty() }

        param.put(
                "email_auto_populated",
                autoPopulated
        )
    }
}
