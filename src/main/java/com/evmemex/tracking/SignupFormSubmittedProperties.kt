package com.evmemex.tracking

internal class SignupFormSubmittedProperties(
        private val preferredName: String,
        private val emailAddress: String) : Properties {

    /**
     * Writes the submitted name and email; both are non-null here.
     */
    override fun invoke(p1: MutableMap<String, Any?>) {
        p1.put("preferred_name", preferredName)
        p1.put("email_address", emailAddress)
    }
}
