/*
 * Receives paywall tracking data from the page's JavaScript and passes it to Kotlin subscribers as
 * a pair. The JSON object string is parsed into a map. Its buttons entry is split off as a list of
 * string maps, and the remaining keys go in the first slot of the pair. Because the stream is a
 * BehaviorSubject, a late subscriber still gets the most recent pair.
 */
package com.evmemex.paywall

import android.webkit.JavascriptInterface
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.evmemex.Serializer
import com.evmemex.di.LazyInjector
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

@Suppress("UNUSED")
object PaywallJSInterceptor {
    private val serializer: Serializer by LazyInjector.instance()

    private val trackingSubject: BehaviorSubject<Pair<Map<String, Any>?, List<Map<String, String>>?>> =
        BehaviorSubject.create()

    @JavascriptInterface
    fun growthPaywallTrackingAndroid(jsonParams: String?) {
        // A null argument or the literal text undefined still emits (null, null), so subscribers
        // learn the call happened.
        if (jsonParams == null || jsonParams == "undefined") {
            trackingSubject.onNext(null to null)
            return
        }
        try {
            val parsedParams =
                serializer.deserialize<Map<String, Any>>(jsonParams, object : TypeToken<Map<String, Any>>() {}.type) as Map<String, Any>
            @Suppress("UNCHECKED_CAST")
            val listOfButtons: List<Map<String, String>>? =
                parsedParams["buttons"] as? List<Map<String, String>>

            (parsedParams - "buttons").let {
                trackingSubject.onNext(it to listOfButtons)
            }
        } catch (e: JsonParseException) {
            Timber.e(e)
        }
    }

    fun asObservable(): Observable<Pair<Map<String, Any>?, List<Map<String, String>>?>> =
        trackingSubject.hide()
}
