package com.evmemex.tracking

internal class SocialSignupTappedProperties(private val type: String) : Properties {

    override fun invoke(p1: MutableMap<String, Any?>) {
        // Uses the same type key as the signup success and failure events.
        p1.put("type", type)
    }
}
