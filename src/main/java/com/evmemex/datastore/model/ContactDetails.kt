/*
 * Maps each contact detail kind to its lowercase string key.
 */
package com.evmemex.datastore.model

/**
 * Contact information
 */
enum class ContactDetails(val key: String) {

    PHONE("phone"),
    EMAIL("email"),
    WEBSITE("website");

}
