package com.evmemex.tracking

internal class SignupFailedProperties(
        private val preferredName: String?,
        private val emailAddress: String?,
        private val errorMessage: String?,
        private val type: String?) : Properties {

    /**
     * Each key is added only for a non-null value, so a missing field leaves no entry rather than
     * null.
     */
    override fun invoke(p1: MutableMap<String, Any?>) {
        if (preferredName != null) {
            p1.put("preferred_name", preferredName)
        }
        if (emailAddress != null) {
            p1.put("email_address", emailAddress)
        }
        if (errorMessage != null) {
            p1.put("error_message", errorMessage)
        }
        if (type != null) {
            p1.put("type", type)
        }
    }
}
