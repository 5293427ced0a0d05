package com.evmemex.tracking

internal class SocialSignupTappedProperties(private val type: String) : Properties {

    override fun invoke(properties: MutableMap<String, Any?>) {
        // Uses the same type key as the signup success and failure events.
        properties.put("type", type)
    }
}
