/*
 * Gson-populated response that carries a web view link, made of a URL and an account id read from
 * encrypted_account_id. Callers read webViewLink and get the address to open through
 * urlWithTrackingScreenName, while the raw url and accountId stay private. Equality, hashing and
 * toString work by value over both link fields.
 */
package com.evmemex.payments.i2gmoney.network.response

import com.google.gson.annotations.SerializedName

class I2gBankingOnboardingUrlResponse {
    @SerializedName("webview")
    lateinit var webViewLink: WebViewLink
        private set

    class WebViewLink {
        @SerializedName("url")
        private lateinit var url: String
        @SerializedName("encrypted_account_id")
        private lateinit var accountId: String

        /**
         * Appends "&origin=" and then the screen name exactly as given, with no encoding. For
         * example, a url of "p?s=1" with "Home" gives "p?s=1&origin=Home".
         */
        fun urlWithTrackingScreenName(screenName: String): String {
            return "$url&origin=$screenName"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WebViewLink) return false

            if (url != other.url) return false
            if (accountId != other.accountId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + accountId.hashCode()
            return result
        }

        override fun toString(): String {
            return "WebViewLink(" +
                "url=$url, " +
                "accountId=$accountId" +
                ")"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is I2gBankingOnboardingUrlResponse) return false

        if (webViewLink != other.webViewLink) return false

        return true
    }

    override fun hashCode(): Int {
        return webViewLink.hashCode()
    }

    override fun toString(): String {
        return "I2gBankingOnboardingUrlResponse(" +
            "webViewLink=$webViewLink" +
            ")"
    }
}
