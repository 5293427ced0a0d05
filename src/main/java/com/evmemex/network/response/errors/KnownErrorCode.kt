/*
 * Ties a KnownErrorMetadata subclass to a server error code; runtime retention lets
 * KnownErrorMetadatas read it by reflection.
 */
package com.evmemex.network.response.errors

@Retention(AnnotationRetention.RUNTIME)
annotation class KnownErrorCode(
    val value: Int
) {
    companion object {
        const val STRIPE_OAUTH_REQUIRED = 2007
        const val COUNTRY_NOT_SUPPORTED = 3011
        const val UNDERWRITING_REQUIRED = 3012
    }
}
