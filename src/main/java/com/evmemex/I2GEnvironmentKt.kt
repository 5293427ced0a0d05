/*
 * Builds an account-link URL by resolving a path against a base HttpUrl and optionally appending
 * one query parameter.
 */
@file:JvmName("I2GEnvironmentKt")

package com.evmemex

import android.net.Uri

import okhttp3.HttpUrl

fun HttpUrl.buildAccountLinkUrl(path: String, param: String?, paramName: String): String {
    val startingPoint = "${resolve(path)}"
    // A null param returns the resolved URL unchanged. Otherwise Uri encodes the value before
    // adding it as paramName.
    return param?.let { token ->
        Uri.parse(startingPoint).buildUpon()
            .appendQueryParameter(paramName, token)
            .build()
            .toString()
    } ?: startingPoint
}
