/*
 * Records a failed signup's details in the map, leaving out each field that is null.
 */
package com.evmemex.tracking

internal class SignupFailedProperties(
        private val preferredName: String?,
        private val emailAddress: String?,
        private val errorMessage: String?,
        private val type: String?) : Properties {

    override fun invoke(properties: MutableMap<String, Any?>) {
        // A null field leaves its key absent rather than mapped to null, so with only type set the
        // map gains one entry.
        if (preferredName != null) {
            properties.put("preferred_name", preferredName)
        }
        if (emailAddress != null) {
            properties.put("email_address", emailAddress)
        }
        if (errorMessage != null) {
            properties.put("error_message", errorMessage)
        }
        if (type != null) {
            properties.put("type", type)
        }
    }
}
