/*
 * Implements UiAutomationInterceptor by handing each request straight to the chain, unmodified.
 */
package com.evmemex.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Passes every request through unchanged.
 */
class UiAutomationInterceptorNoOp : UiAutomationInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
