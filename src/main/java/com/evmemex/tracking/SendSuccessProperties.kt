package com.evmemex.tracking

internal class SendSuccessProperties(private val numOfRetry: Int) : Properties {

    override fun invoke(p1: MutableMap<String, Any?>) {
        p1.put("num_of_retries", numOfRetry)
    }
}
