/*
 * Provides one lazily created OkHttp interceptor that hands every call to Datadog's interceptor;
 * the private constructor leaves instance as the only way to get one.
 */
package com.evmemex.logging.datadog

import com.datadog.android.DatadogInterceptor
import okhttp3.Interceptor

class Monitoring private constructor(delegate: DatadogInterceptor):
    Interceptor by delegate {

    companion object {

        val instance by lazy {
            Monitoring(DatadogInterceptor())
        }
    }
}
