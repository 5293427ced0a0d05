/*
 * Turns Auth0 error description text into enum constants, each paired with a string resource for
 * display. Callers pass the raw description to fromDescription, which compares it with each
 * constant's stringValue and falls back to UNKNOWN_ERROR when nothing matches, so the result is
 * never null.
 */
package com.evmemex.network.auth0.response

import androidx.annotation.StringRes
import com.evmemex.network.R

/**
 * Known Auth0 error descriptions, each mapped to a client-friendly string resource
 * that UI code can show for the error.
 */
enum class Auth0KnownErrorDescription(
    val stringValue: String,
    @StringRes val stringRes: Int
) {
    /**
     * The matched text here is a short code rather than a sentence, yet it shares the invalid
     * phone number resource with the next entry.
     */
    COUNTRY_RESTRICTED(
        "country_restricted",
        R.string.mfa_invalid_phone_number
    ),
    INVALID_PHONE_NUMBER(
        "The phone number is invalid.",
        R.string.mfa_invalid_phone_number
    ),
    INCORRECT_CODE(
        "Invalid binding_code.",
        R.string.mfa_incorrect_code
    ),
    TOO_MANY_SMS_SENT(
        "Too many SMS sent by the user. Wait for some minutes before retrying.",
        R.string.mfa_too_many_request
    ),
    TOO_MANY_FAILED_CODES(
        "Too many failed codes. Wait for some minutes before retrying.",
        R.string.mfa_too_many_incorrect_code
    ),
    MFA_TOKEN_EXPIRED(
        "mfa_token is expired",
        R.string.mfa_token_expired
    ),
    /**
     * Matched like the others, but shown to users only as the generic error resource.
     */
    MFA_REQUIRED(
        "Multifactor authentication required",
        R.string.generic_error
    ),
    LOGIN_INVALID_CREDENTIAL(
            "Wrong email or password.",
            R.string.login_invalid_credential
        ),
    LOGIN_TOO_MANY_ATTEMPTS(
            "Your account has been blocked after multiple consecutive login attempts. We've sent you an email with instructions on how to unblock it.",
            R.string.login_too_many_attempts
        ),
    PASSWORD_CHANGE_REQUIRED(
        "Password change required.",
        R.string.login_password_change_required
    ),
    ACCOUNT_ALREADY_EXIST(
        "Looks like you already have an account. You can log in or use a different email address to create a new account.",
        R.string.account_already_exist
    ),
    UNKNOWN_ERROR(
        "",
        R.string.generic_error
    )

    ;

    companion object {

        /**
         * Matching is exact and case-sensitive over the whole string, so "Invalid binding_code."
         * gives INCORRECT_CODE while "invalid binding_code." gives UNKNOWN_ERROR.
         */
        fun fromDescription(errorDescription: String): Auth0KnownErrorDescription {
            return values().find { it.stringValue == errorDescription } ?: UNKNOWN_ERROR
        }
    }
}
