/*
 * Holds string keys grouped under PreRegFeature and lists all of them through values().
 */
package com.evmemex.network

object PreRegFeature {
    const val REBRAND_APP_LANDING_TEST: String = "rebrand_app_landing_test"
    const val LANDING_PAGE_VARIANT_ANDROID: String = "landing_page_variant_android"
    const val LOGIN_TMX_PROFILING: String = "login-tmx-profiling"
    const val MFA_TRUSTED_DEVICES: String = "mfa_trusted_devices"
    const val DISABLE_EMAIL_FALLBACK: String = "disable_email_fallback"
    const val MFA_SELF_SERVE_RESET: String = "mfa_self_serve_reset"

    /**
     * Builds a new list on each call, in declaration order; a constant added above is left out
     * unless it is also added here.
     */
    fun values(): List<String> {
        return listOf(
            REBRAND_APP_LANDING_TEST,
            LANDING_PAGE_VARIANT_ANDROID,
            LOGIN_TMX_PROFILING,
            MFA_TRUSTED_DEVICES,
            DISABLE_EMAIL_FALLBACK,
            MFA_SELF_SERVE_RESET
        );
    }
}
