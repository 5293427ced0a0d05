package com.evmemex.tracking

internal class SignupFormErrorPresentedProperties(
        private val preferredName: String,
        private val emailAddress: String,
        private val errorMessage: List<CharSequence>) : Properties {

    override fun invoke(p1: MutableMap<String, Any?>) {
        p1.put("preferred_name", preferredName)
        p1.put("email_address", emailAddress)
        // Stores the list object itself, unlike PurchaseCallbackProperties, which stores a string
        // form.
        p1.put("error_message", errorMessage)
    }
}
