/*
 * Fetches a redirect URL for an integrated app: it posts the app's request, saves the returned
 * access token under the app's preference key, then emits only the URL. The work runs on the io
 * scheduler and the result arrives on the ui scheduler.
 */
package com.evmemex.network.integrated

import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.PreferenceKey
import com.evmemex.di.DI
import com.evmemex.rx.RxSchedulers

import io.reactivex.Single

class IntegratedAppUrlProvider(
    private val apiService: IntegratedAppService = DI.instance(),
    private val schedulers: RxSchedulers = DI.instance(),
    private val preferenceDao: PreferenceDao = DI.instance()
) {

  /**
   * The save runs in flatMap before map, so the URL is emitted only after the token write
   * finishes; an error from the request or the write fails the Single instead.
   */
  fun getUrl(appType: AppType): Single<String> =
      apiService.integrateApps(appType.request)
          .flatMap {
            insertToken(appType, it)
          }
          .map { it.redirectUrl }
          .subscribeOn(schedulers.io())
          .observeOn(schedulers.ui())

  // Saves the access token under the app's preference key, then passes the redirect on.
  private fun insertToken(
      appType: AppType,
      response: IntegratedAppResponse
  ): Single<IntegratedAppResponse.AuthRedirect> {
    // fromCallable delays the blocking write until subscription and turns any thrown exception
    // into an error of the Single.
    return Single.fromCallable {
      preferenceDao
          .put(appType.preferenceKey, response.authRedirect.token)
          .sync()
          .result
      response.authRedirect
    }.subscribeOn(schedulers.io())
  }

  /**
   * Each entry pairs its request body with its own String preference key.
   */
  enum class AppType(
      val request: IntegratedAppRequest,
      val preferenceKey: PreferenceKey<String>
  ) {
    CRM(
        IntegratedAppRequest(appName = "crm"),
        object : PreferenceKey<String> {
          override val key: String
            get() = "token_CRM"
          override val defaultProvider: () -> String
            get() = { "" }
          override val type: Class<String>
            get() = String::class.java
        }),
    IW_V3(
        IntegratedAppRequest(appName = "instant-website-v3"),
        object : PreferenceKey<String> {
          override val key: String
            get() = "token_IW_V3"
          override val defaultProvider: () -> String
            get() = { "" }
          override val type: Class<String>
            get() = String::class.java
        })
  }

  private companion object
}
