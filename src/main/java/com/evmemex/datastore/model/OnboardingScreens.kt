/*
 * Gson-mapped onboarding screen entry holding a name and whether it is displayed.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName

data class OnboardingScreens(
        @SerializedName("name") val name: String,
        @SerializedName("display") val display: Boolean
)
