package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

/**
 * The payload is a JSON array of onboarding screens; a screen that is absent keeps its default.
 */
class OnboardingSequencePayload : ArrayList<OnboardingSequencePayload.Screen>() {

    data class Screen(
        @SerializedName("name") val name: String?,
        @SerializedName("display") val display: Boolean?
    )
}
