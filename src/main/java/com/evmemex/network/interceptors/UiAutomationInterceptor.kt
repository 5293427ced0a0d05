/*
 * Marker type extending OkHttp's Interceptor that adds no members of its own.
 */
package com.evmemex.network.interceptors

import okhttp3.Interceptor

interface UiAutomationInterceptor : Interceptor
