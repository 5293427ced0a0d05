/*
 * OkHttp interceptor that adds the app's current locale, as a language tag, to each outgoing
 * request in a custom header before passing the request down the chain. The original request is
 * left untouched, and a rebuilt copy is what gets sent.
 */
package com.evmemex.network.auth0.interceptor

import com.evmemex.Locales
import com.evmemex.toLanguageTagCompat
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class Auth0CommonInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        return chain.proceed(copyWithHeaders(originalRequest))
    }

    /**
     * Builder.header() replaces any earlier value of the same name, so a language header set
     * upstream is overwritten here.
     */
    private fun copyWithHeaders(originalRequest: Request): Request {
        val radioRequestBuilder = originalRequest.newBuilder()

        try {
            // If reading or formatting the locale throws, the error is only logged and the request
            // still goes out without the header.
            radioRequestBuilder.header(HEADER_LOCALE, Locales.app.toLanguageTagCompat())
        } catch (e: Exception) {
            Timber.e(e, "Couldn't add custom headers")
        }
        return radioRequestBuilder.build()
    }

    companion object {
        private const val HEADER_LOCALE = "X-REQUEST-LANGUAGE"
    }

}
