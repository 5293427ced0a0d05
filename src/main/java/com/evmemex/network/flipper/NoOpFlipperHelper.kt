/*
 * Implements both setup hooks with empty bodies, so calling either one changes nothing.
 */
package com.evmemex.network.flipper

import android.content.Context

import okhttp3.OkHttpClient

class NoOpFlipperHelper : FlipperHelper {
  override fun init(appContext: Context) = Unit
  override fun initOkHttp(builder: OkHttpClient.Builder) = Unit
}
