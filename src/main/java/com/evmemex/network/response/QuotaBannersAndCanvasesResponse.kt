/*
 * Maps the payload of quota banners and canvases. Its banner and canvas lists arrive as remote
 * entities, and validate() turns them into datastore models. The converted lists stay empty until
 * validate() runs, so callers must invoke it after deserialization and before reading
 * convertedBanners or convertedCanvases.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Banner
import com.evmemex.datastore.model.Canvas
import com.evmemex.network.response.entity.RemoteBanner
import com.evmemex.network.response.entity.RemoteCanvas
import com.evmemex.network.response.entity.toBanner
import com.evmemex.network.response.entity.toCanvas

data class QuotaBannersAndCanvasesResponse(@SerializedName("quota_banners_and_canvases") val quotaBannersAndCanvases: QuotaBannersAndCanvases)
    : ValidatedResponse {
  override fun validate() {
    // Each call rebuilds both converted lists from the remote lists, so calling it again gives the
    // same result and does not append.
    quotaBannersAndCanvases.convertedCanvases = quotaBannersAndCanvases.remoteCanvases.map { it.toCanvas() }
    quotaBannersAndCanvases.convertedBanners = quotaBannersAndCanvases.remoteBanners.map { it.toBanner() }
  }

  data class QuotaBannersAndCanvases(
      @SerializedName("account_quotas") val quotasContent: Map<String, FeaturesResponse.QuotaContent>
  ) {
    @SerializedName("banners")
    internal val remoteBanners: List<RemoteBanner> = emptyList()
    var convertedBanners: List<Banner> = emptyList()
      internal set

    @SerializedName("canvases")
    internal val remoteCanvases: List<RemoteCanvas> = emptyList()
    var convertedCanvases: List<Canvas> = emptyList()
      internal set
  }
}
