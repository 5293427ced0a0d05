/*
 * Lists the two delivery methods: SMS or phone call.
 */
package com.evmemex.mfa

enum class Method {
    SMS,
    PHONE_CALL
}
