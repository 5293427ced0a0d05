/*
 * Lists the places that can open MFA verification, and pairs each with the string it reports for
 * tracking.
 */
package com.evmemex.mfa.verify

enum class MfaVerifySource(val trackingValue: String) {
    PERSONAL_INFO("personal_info"),
    CCP_KYC("ccp_kyc"),
    BANKING_KYC("banking_kyc"),
    LINK_BANK_ACCOUNT("link_bank_account"),
    MANUAL_TRANSFER("manual_transfer"),
    VERIFY_MICRO_DEPOSIT("verify_micro_deposit"),
    LOG_IN("log_in"),
    DEEP_LINK("deep_link"),
    PAYWALL("paywall"),
    /**
     * This tracking string is not just the constant name in lowercase.
     */
    SETTINGS_MFA_TOGGLE("settings_mfa_toggled"),
}
