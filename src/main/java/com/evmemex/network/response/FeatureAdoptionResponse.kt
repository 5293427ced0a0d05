/*
 * Parses feature cards, then validate() copies them, minus JSON null entries, into the public
 * list.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.FeatureAdoption

class FeatureAdoptionResponse : ValidatedResponse {
    @SerializedName("feature_cards")
    private val parsedFeatureAdoptions = emptyList<FeatureAdoption?>()

    /**
     * Gson skips transient fields, so this stays empty until validate() fills it.
     */
    @Transient
    var featureAdoption = emptyList<FeatureAdoption>()
        private set

    override fun validate() {
        featureAdoption = parsedFeatureAdoptions.filterNotNull()
    }
}
