/*
 * Declares setup hooks that take the app context and an OkHttp client builder.
 */
package com.evmemex.network.flipper

import android.content.Context

import okhttp3.OkHttpClient

interface FlipperHelper {
  fun init(appContext: Context)

  fun initOkHttp(builder: OkHttpClient.Builder)
}
