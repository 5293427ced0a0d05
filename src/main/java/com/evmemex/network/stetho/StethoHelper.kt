/*
 * Contract for optional setup of the app context and an OkHttp builder.
 */
package com.evmemex.network.stetho

import android.content.Context
import okhttp3.OkHttpClient

interface StethoHelper {

    fun init(appContext: Context)

    fun initOkHttp(builder: OkHttpClient.Builder)

}
