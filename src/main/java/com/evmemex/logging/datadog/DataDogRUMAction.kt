/*
 * Lists the custom RUM user actions the app reports, each with the name string sent to Datadog.
 */
package com.evmemex.logging.datadog

enum class DataDogRUMAction(
        private val trackingValue: String
) {
    ONBOARDING_STARTED("onboarding started"),
    ONBOARDING_FINISHED("onboarding finished"),
    TMX_PROFILE_STARTED("tmx_profile_started"),
    TMX_PROFILE_FINISHED("tmx_profile_finished");

    fun getTrackingValue(): String = this.trackingValue
}
