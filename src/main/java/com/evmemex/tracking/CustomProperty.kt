package com.evmemex.tracking

/**
 * Keys of custom properties put into a tracked event's data.
 */
object CustomProperty {
    const val SETTINGS_KYC_SUBMITTED = "settings_kyc_submitted"
}
