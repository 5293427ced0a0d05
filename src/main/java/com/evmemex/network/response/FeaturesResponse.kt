/*
 * Models the JSON body of a features request for Gson: the subscription plan with its quotas,
 * banners and canvases with per-page call-to-action destinations, and feature toggles with their
 * payloads. Gson fills the lateinit properties. validate() must then run before the converted
 * banner and canvas lists are read, because they stay empty until it does.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Banner
import com.evmemex.datastore.model.Canvas
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.SubscriptionDetails
import com.evmemex.network.response.entity.RemoteBanner
import com.evmemex.network.response.entity.RemoteCanvas
import com.evmemex.network.response.entity.toBanner
import com.evmemex.network.response.entity.toCanvas

class FeaturesResponse : ValidatedResponse {

    /**
     * Gson sets these lateinit properties reflectively. Reading one that the JSON left unset
     * throws UninitializedPropertyAccessException.
     */
    @SerializedName("subscription")
    lateinit var subscriptionDetails: Subscription

    @SerializedName("banners_and_canvases")
    lateinit var bannersAndCanvases: BannersAndCanvases

    @SerializedName("features")
    lateinit var features: Features

    // Converts the raw remote entities, skipping null entries and ones that fail to convert
    override fun validate() {
        // The `it?.` guard lets entries that Gson read as JSON null reach mapNotNull even though
        // the element type is non-null.
        bannersAndCanvases.convertedCanvases = bannersAndCanvases.remoteCanvases.mapNotNull { it?.toCanvas() }
        bannersAndCanvases.convertedBanners = bannersAndCanvases.remoteBanners.mapNotNull { it?.toBanner() }
    }

    data class Subscription(
            @SerializedName("current_plan")
            val currentPlan: SubscriptionDetails.CurrentPlan,

            @SerializedName("purchase_info")
            val purchaseInfo: SubscriptionDetails.PurchaseInfo,

            @SerializedName("account_quotas")
            val quotasContent: Map<String, QuotaContent>
    )

    /**
     * The figures are Doubles, as read from JSON numbers, and toQuota copies them unchanged.
     */
    data class QuotaContent(
            @SerializedName("can_create")
            val canCreate: Boolean,

            @SerializedName("deleted")
            val deleted: Double,

            @SerializedName("limit")
            val limit: Double,

            @SerializedName("remaining")
            val remaining: Double,

            @SerializedName("used")
            val used: Double
    )

    /**
     * Both maps are keyed by feature name, and their key sets may differ; toList merges them.
     */
    data class Features(
            @SerializedName("toggles")
            var toggles: Map<String, Feature.Toggle>,

            @SerializedName("payloads")
            var payloads: Map<String, Any>
    )

    /**
     * Only pageCtas is a constructor parameter, so equals, hashCode and toString of this data
     * class ignore the remote and converted lists.
     */
    data class BannersAndCanvases(
            @SerializedName("page_ctas")
            val pageCtas: Map<String, PageCtaContent>
    ) {
        @SerializedName("banners")
        internal val remoteBanners: List<RemoteBanner> = listOf()
        /**
         * Set only by FeaturesResponse.validate.
         */
        internal var convertedBanners: List<Banner> = listOf()

        @SerializedName("canvases")
        internal val remoteCanvases: List<RemoteCanvas> = listOf()
        internal var convertedCanvases: List<Canvas> = listOf()
    }

    /**
     * toPageCta copies destination into the PageCta's destinationDeepLink.
     */
    data class PageCtaContent(
            @SerializedName("destination")
            val destination: String
    )
}
