/*
 * Builds Retrofit instances that share one setup and differ only in base URL: an RxJava2 call
 * adapter, the given OkHttpClient, and Gson wrapped in ValidationGsonConverterFactory. It then
 * creates service proxies from those instances.
 */
package com.evmemex.network.factories

import com.google.gson.Gson
import com.evmemex.I2GEnvironment
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitServiceFactory {
  // region Factories

  fun getRetrofit(env: I2GEnvironment, httpClient: OkHttpClient, gson: Gson): Retrofit =
    getRetrofit(env.hostUrl, httpClient, gson)

  fun getAuth0Retrofit(env: I2GEnvironment, httpClient: OkHttpClient, gson: Gson): Retrofit =
    getRetrofit(env.auth0Url, httpClient, gson)

  /**
   * Each call builds a fresh Retrofit, so two calls never share an instance.
   */
  private fun getRetrofit(baseUrl: HttpUrl, httpClient: OkHttpClient, gson: Gson) =
    Retrofit.Builder()
      .baseUrl(baseUrl)
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .client(httpClient)
      .addConverterFactory(ValidationGsonConverterFactory(GsonConverterFactory.create(gson)))
      .build()

  /**
   * Returns a dynamic proxy whose methods perform the HTTP calls declared on the annotated
   * interface, such as Auth0Service.
   */
  fun <T> getService(retrofit: Retrofit, serviceClass: Class<T>): T = retrofit.create(serviceClass)

  // endregion
}
