package com.evmemex.tracking

/**
 * Keys of custom properties put into a tracked event's data.
 */
object CustomProperty {
    const val SETTINGS_KYC_SUBMITTED = "settings_kyc_submitted"
    // The value the user entered or picked, e.g. the chosen number of employees.
    const val INPUT_VALUE_IDENTIFIER = "input_value"
}
