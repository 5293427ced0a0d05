/*
 * Maps each error origin to the string the tracker sends as dialog_error_source.
 */
package com.evmemex.mfa.enforce.lock

enum class EnforceMfaErrorSource(val source: String) {
    NETWORK("network"),
    PHONE_NUMBER("confirm_phone_number"),
    SETTINGS("settings"),
    UNITED_SETTINGS("united_settings"),
    NONE("none"),
}
