/*
 * Gathers settings, subscription, features, banner and canvas data, and account details from one
 * combined reply. validate converts the raw banner and canvas lists into app models and stores
 * them back on bannersAndCanvases, so the converted lists are ready only after validate has run.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.AccountDetails
import com.evmemex.datastore.model.Settings
import com.evmemex.network.response.entity.toBanner
import com.evmemex.network.response.entity.toCanvas

class UnitedSettingsResponse : ValidatedResponse {

    @SerializedName("settings")
    lateinit var settings: Settings
    @SerializedName("subscription")
    lateinit var subscriptionDetails: FeaturesResponse.Subscription
    @SerializedName("features")
    lateinit var features: FeaturesResponse.Features
    @SerializedName("banners_and_canvases")
    lateinit var bannersAndCanvases: FeaturesResponse.BannersAndCanvases
    @SerializedName("account")
    lateinit var account: AccountDetails

    override fun validate() {
        // mapNotNull drops null raw entries and any null conversion result, so the converted list
        // may be shorter than the raw one.
        bannersAndCanvases.convertedCanvases = bannersAndCanvases.remoteCanvases.mapNotNull { it?.toCanvas() }
        bannersAndCanvases.convertedBanners = bannersAndCanvases.remoteBanners.mapNotNull { it?.toBanner() }
    }
}
