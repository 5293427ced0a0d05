package com.evmemex.network.factories

import com.fullstory.instrumentation.InstrumentInjector
import com.evmemex.I2GEnvironment
import com.evmemex.network.flipper.FlipperHelper
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * The order of builder calls sets the order in which interceptors run.
 */
object HttpClientFactory {
  /***
   * env: Controls the logging level and the timeouts of the client
   * authenticator: Allows calling an authenticator when a 401 is returned
   * interceptors: A list of interceptors to get executed on every request
   * */
  fun createClient(env: I2GEnvironment, authenticator: Authenticator?, flipperHelper: FlipperHelper,  vararg interceptors: Interceptor): OkHttpClient {
    val debugInterceptor = HttpLoggingInterceptor { message ->
      Timber.tag("OkHttp").d(message)
    }.apply {
      // Debug logs everything, otherwise only basic details are logged
      if (env.debug.globalEnabled) {
        // BODY also logs request bodies, including the credential form fields sent to the token
        // endpoints.
        level = HttpLoggingInterceptor.Level.BODY
      } else {
        level = HttpLoggingInterceptor.Level.BASIC
      }
    }

    // A null authenticator leaves OkHttp's default, which never retries a 401.
    return OkHttpClient.Builder()
      .also { builder -> InstrumentInjector.okhttp_addNetworkInterceptor(builder) }
      .also { builder ->
        authenticator?.let { builder.authenticator(it) }
      }
      .apply {
        // Application interceptors run in the order passed, ahead of Flipper and logging.
        interceptors.forEach {
          addInterceptor(it)
        }
      }
      .apply {
        // Every timeout shares the single timeoutUnit from the environment.
        connectTimeout(env.timeoutConfig.timeoutSocket, env.timeoutConfig.timeoutUnit)
        readTimeout(env.timeoutConfig.timeoutRead, env.timeoutConfig.timeoutUnit)
        writeTimeout(env.timeoutConfig.timeoutWrite, env.timeoutConfig.timeoutUnit)
      }
      .apply {
        flipperHelper.initOkHttp(this)
      }
      .apply {
        // ensure that the logging interceptor is the last one so that it will actually log errors
        // that fired previous interceptors
        addInterceptor(debugInterceptor)
      }
      .build()
  }
}
