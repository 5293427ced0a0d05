package com.evmemex.network.stetho

import android.content.Context
import okhttp3.OkHttpClient

/**
 * Leaves the builder untouched, so clients get no extra interceptors.
 */
class NoOpStethoHelper : StethoHelper {

    override fun init(appContext: Context) {
        // nothing to do here
    }

    override fun initOkHttp(builder: OkHttpClient.Builder) {
        // nothing to do here
    }

}
