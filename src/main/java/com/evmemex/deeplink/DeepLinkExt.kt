/*
 * Extension functions that build deep link strings from coordinates, phone numbers, emails,
 * addresses and web hosts, and rewrite existing DeepLinks. An i2g link can be recast onto the
 * environment's redirect URL, and an i2g or i2gi navigate link can carry a change handler tag as a
 * query parameter. Both rewrites return the same link when they don't apply.
 */
package com.evmemex.deeplink

import android.net.Uri
import com.evmemex.I2GEnvironment
import com.evmemex.datastore.model.AddressData
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

fun AddressData.Position.Coordinates?.toGeoUri(label: String?) =
        this?.let {
                // For latitude 1.5, longitude 2.0 and label Home this gives
                // geo:1.5,2.0?q=1.5,2.0(Home); a null label adds nothing, and null coordinates
                // give null.
                val geoUri =  "$latitude,$longitude"
                "geo:${geoUri}?q=${geoUri}${label?.let { "($it)" }.orEmpty()}"
        }

fun DeepLink.toRedirectionDeeplink(env: I2GEnvironment): DeepLink {
        val uri = Uri.parse(toString())
        if (uri?.scheme == "i2g") {
                env.redirectUrl.toHttpUrlOrNull()?.newBuilder()?.let { httpUrlBuilder ->
                        httpUrlBuilder.addPathSegment(uri.authority.orEmpty())
                        uri.pathSegments.forEach {
                                httpUrlBuilder.addPathSegment(it)
                        }
                        httpUrlBuilder.encodedQuery(uri.encodedQuery)
                        return DeepLink(httpUrlBuilder.build().toString())
                }
        }
        Timber.e(IllegalStateException("Error converting deeplink $this into redirection form."))
        return this
}

fun DeepLink.appendChangeHandlerTag(changeHandlerTag: String): DeepLink {
        val uri = Uri.parse(toString())
        //block for non-navigate deeplinks
        if (uri == null || (uri.scheme != "i2g" && uri.scheme != "i2gi") || uri.host != "navigate") {
                return this
        }
        //otherwise inject change handler tag
        val updatedUri = uri
                .buildUpon()
                .appendQueryParameter("changeHandler", changeHandlerTag)
                .build()
        return DeepLink(updatedUri.toString())
}

/**
 * extensions for converting some strings like phone number, email or address to deeplinks.
 */

fun String?.toTelUri() = this?.let { "tel:$it" }

fun String?.toSmsUri() = this?.let { "sms:$it" }

fun String?.toMailToUri() = this?.let { "mailto:$it" }

fun String?.toGeoUri() = this?.let { "geo:0,0?q=$it" }

/**
 * Converts string to http web url (if needed)
 */
fun String?.toWebUri() : String? = this?.let {
    if( this.contains("^http(s)?://".toRegex(RegexOption.IGNORE_CASE))) this else "http://$this"
}
