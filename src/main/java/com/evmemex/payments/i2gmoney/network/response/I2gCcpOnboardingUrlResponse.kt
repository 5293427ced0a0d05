/*
 * Models an onboarding response wrapping a web view link, and builds from it the address a web
 * view should load.
 */
package com.evmemex.payments.i2gmoney.network.response

import android.net.Uri
import com.google.gson.annotations.SerializedName

/**
 * "webview": {
 *   "url": ...,
 *   "encrypted_account_id": ...
 * }
 */
data class I2gCcpOnboardingUrlResponse(
        @SerializedName(value = "webview") val webViewLink: WebViewLink
) {
    data class WebViewLink(
            @SerializedName(value = "url") val url: String,
            @SerializedName(value = "encrypted_account_id") val accountId: String
    ) {
        /**
         * Appends three parameters after any already in url, each encoded by Uri.Builder;
         * screenName "home" with isUpdateRequest true adds
         * "bankLinkingRequired=false&origin=home&isUpdateRequest=true".
         */
        fun getOnboardingUrl(screenName: String, isUpdateRequest: Boolean): String {
            return Uri.parse(url).buildUpon()
                    .appendQueryParameter("bankLinkingRequired", "false")
                    .appendQueryParameter("origin", screenName)
                    .appendQueryParameter("isUpdateRequest", isUpdateRequest.toString())
                    .build()
                    .toString()
        }
    }
}
