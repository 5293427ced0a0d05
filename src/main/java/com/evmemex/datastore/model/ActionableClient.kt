/*
 * Flags whether a client can be reached by email or phone.
 */
package com.evmemex.datastore.model

interface ActionableClient {
    val hasEmail: Boolean
    val hasPhoneOrMobile: Boolean
}
