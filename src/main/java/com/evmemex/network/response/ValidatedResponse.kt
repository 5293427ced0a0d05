package com.evmemex.network.response

/**
 * Extend this interface to indicate that the class has a validate method
 */
interface ValidatedResponse {
    /**
     * Validates the state of the object
     */
    fun validate()
}
