/*
 * Records the preferred name and email address entered when the signup form is submitted.
 */
package com.evmemex.tracking

internal class SignupFormSubmittedProperties(
        private val preferredName: String,
        private val emailAddress: String) : Properties {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties.put("preferred_name", preferredName)
        properties.put("email_address", emailAddress)
    }
}
