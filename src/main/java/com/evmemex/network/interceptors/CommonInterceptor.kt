/*
 * Stamps every outgoing request with a fixed set of client headers, sends it, and passes the
 * response through analyseResponse before returning it. The header values come from several
 * sources: companion constants built from Build fields, the app locale, the injected Device, and a
 * referrer provider resolved under the REFERER_PROVIDER qualifier. If any header step throws, the
 * error is logged and the request still goes out. It carries whichever headers were set before the
 * failure, because the builder is mutated in place.
 */
package com.evmemex.network.interceptors

import android.os.Build
import com.evmemex.Device
import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.di.LazyInjector
import com.evmemex.network.R
import com.evmemex.toLanguageTagCompat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.qualifier.named
import timber.log.Timber

class CommonInterceptor
    : Interceptor {

    // Formatted once, on first use, and reused for every later request; its platform and device
    // parts are the same PLATFORM and DEVICE values sent in their own headers.
    private val userAgent by lazy {
        String.format(Locale.US, "%s/%s (Linux; %s; %s)",
            StringInfo(R.string.app_name),
            "11.161.2",
            PLATFORM,
            DEVICE
        )
    }

    private val device: Device by LazyInjector.instance<Device>()
    // Invoked on every request, so each request carries whatever value the provider returns at
    // that moment.
    private val refererProvider: () -> String by LazyInjector.provider<String>(REFERER_PROVIDER)

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestWithCustomHeaders = copyWithHeaders(originalRequest)

        val serverResponse = chain.proceed(requestWithCustomHeaders)
        analyseResponse(serverResponse)

        return serverResponse
    }

    private fun copyWithHeaders(originalRequest: Request): Request {
        val requestWithCustomHeaders = originalRequest.newBuilder()

        try {
            // The one locale supplies both the full language tag and the bare language code, so
            // the two headers always agree.
            val locale = Locales.app

            // OkHttp's header() replaces any existing value with the same name, so values the
            // caller set for these names are overwritten.
            requestWithCustomHeaders
                // add the platform header
                .header(HEADER_PLATFORM, PLATFORM)
                // add the client header for version
                .header(HEADER_CLIENT, CLIENT)
                // add device
                .header(HEADER_DEVICE, DEVICE)
                // add locale
                .header(HEADER_LOCALE, locale.toLanguageTagCompat())
                // add properly formatted language
                .header(HEADER_LANGUAGE, locale.language)
                // add time zone
                .header(HEADER_TIMEZONE, TimeZone.getDefault().id)
                // add device id
                .header(HEADER_DEVICE_ID, device.id)
                // add correlation header
                .header(HEADER_CORRELATION_ID, UUID.randomUUID().toString())
                // add user agent
                .header(HEADER_USER_AGENT, userAgent)
                // add install referrer, will always include header
                .header(HEADER_INSTALL_REFERRER, refererProvider())
        } catch (e: Exception) {
            // Exceptions from the locale lookup, the injected Device or the referrer provider are
            // swallowed here; the request is never blocked by them.
            Timber.e(e, "Couldn't add custom headers")
        }

        return requestWithCustomHeaders.build()
    }

    private fun analyseResponse(serverResponse: Response) {

    }

    companion object {
        val REFERER_PROVIDER = named("TAG-REFERRER-PROVIDER")

        /**
         * Built once, when the class loads; for example, a release of 14 gives "Android 14", and
         * DEVICE joins manufacturer and model with a slash.
         */
        internal val PLATFORM = "Android ${Build.VERSION.RELEASE}"
        val DEVICE = "${Build.MANUFACTURER}/${Build.MODEL}"
        const val CLIENT = "Android/11.161.2" // client header
        private const val HEADER_PLATFORM = "X-I2G-PLATFORM"
        private const val HEADER_CLIENT = "X-I2G-CLIENT"
        const val HEADER_DEVICE = "X-I2G-DEVICE"
        private const val HEADER_LOCALE = "X-I2G-LOCALE"
        private const val HEADER_LANGUAGE = "X-I2G-LANGUAGE"
        private const val HEADER_TIMEZONE = "X-I2G-TIMEZONE"
        private const val HEADER_DEVICE_ID = "X-I2G-DEVICE-ID"
        const val HEADER_IDEMPOTENCY_KEY = "X-I2G-IDEMPOTENCY-KEY"
        const val HEADER_CORRELATION_ID = "X-I2G-CORRELATION-ID"
        private const val HEADER_USER_AGENT = "User-Agent"
        private const val HEADER_ACCEPT_VERSION  = "X-I2G-ACCEPT-VERSION"
        private const val HEADER_INSTALL_REFERRER  = "X-I2G-INSTALL-REFERRER"
    }

}
