// Stand-in for the Datadog Android SDK v1 (com.datadog.android), which no registry serves. It sends nothing.
package com.datadog.android

import okhttp3.Interceptor
import okhttp3.Response

/** Passes every request on unchanged and traces nothing. */
class DatadogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
