/*
 * Records a signup form error: the entered name and email, plus the error messages as the List
 * itself, not joined into text.
 */
package com.evmemex.tracking

internal class SignupFormErrorPresentedProperties(
        private val preferredName: String,
        private val emailAddress: String,
        private val errorMessage: List<CharSequence>) : Properties {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties.put("preferred_name", preferredName)
        properties.put("email_address", emailAddress)
        properties.put("error_message", errorMessage)
    }
}
