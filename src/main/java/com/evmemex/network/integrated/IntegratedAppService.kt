/*
 * Retrofit interface for the integration endpoint: it posts an app request, emits the parsed
 * response once, and sends a fixed API version header taken from a private constant.
 */
package com.evmemex.network.integrated

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface IntegratedAppService {

  @Headers(
      "X-I2G-ACCEPT-VERSION: ${Constants.API_VERSION}"
  )
  @POST("/external_apps/integrations")
  fun integrateApps(@Body request: IntegratedAppRequest): Single<IntegratedAppResponse>

  private object Constants {

    const val API_VERSION = "1.0.0"
  }
}
