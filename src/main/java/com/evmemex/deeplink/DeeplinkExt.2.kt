package com.evmemex.deeplink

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
