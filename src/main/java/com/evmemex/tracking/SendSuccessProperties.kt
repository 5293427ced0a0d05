/*
 * Puts the retry count of a successful send under num_of_retries.
 */
package com.evmemex.tracking

internal class SendSuccessProperties(private val numOfRetry: Int) : Properties {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties.put("num_of_retries", numOfRetry)
    }
}
