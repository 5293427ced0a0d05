/*
 * Turns a locked feature, a feature name or a reached quota into a deep link for a canvas named by
 * a prefix plus that name. The private helper first checks that this canvas exists. If it does
 * not, the helper logs an error and falls back to a default canvas, and it emits nothing when no
 * default exists either. The public overloads convert the Maybe to an Observable, so a missing
 * link completes without a value.
 */
@file:JvmName("CanvasExtKt")

package com.evmemex.growth

import com.evmemex.canvas.CanvasDeepLinkHandler
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.takeSingleResult
import com.evmemex.deeplink.DeepLink
import com.evmemex.rx.toPair

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import timber.log.Timber

fun CanvasDao.getDeepLinkFor(feature: Feature): Observable<DeepLink> =
    getDeepLinkFor("feature_lock_", feature._name).toObservable()

fun CanvasDao.getDeepLinkFor(name: Feature.Name<*>): Observable<DeepLink> =
    getDeepLinkFor("feature_lock_", name.key).toObservable()

fun CanvasDao.getDeepLinkFor(quota: Quota): Observable<DeepLink> =
    getDeepLinkFor("quota_reached_", quota._name).toObservable()

private fun CanvasDao.getDeepLinkFor(prefix: String, name: String): Maybe<DeepLink> {
    // For example, the prefix "quota_reached_" and a quota named q give "quota_reached_q".
    val fullName = prefix + name
    return hasName(fullName)
        .async()
        .takeSingleResult()
        .flatMapMaybe { exists ->
            if (exists) {
                Maybe.just(CanvasDeepLinkHandler.deepLinkForCanvas(fullName))
            } else {
                Timber.e(RuntimeException("Unable to resolve deeplink for blockup: $fullName"))
                // Attempt to fall back on default canvas variant
                Single.zip(
                    hasName("feature_lock_default").async().takeSingleResult(),
                    hasName("quota_reached_default").async().takeSingleResult(),
                    toPair()
                ).flatMapMaybe { (hasFeatureDefault, hasQuotaDefault) ->
                    Maybe.fromCallable {
                        // A quota prefers its own default. Every other case falls through to the
                        // feature default, so a quota with only a feature default gets
                        // "feature_lock_default".
                        when {
                            hasQuotaDefault && prefix == "quota_reached_" ->
                                CanvasDeepLinkHandler.deepLinkForCanvas("quota_reached_default")
                            hasFeatureDefault ->
                                CanvasDeepLinkHandler.deepLinkForCanvas("feature_lock_default")
                            else -> {
                                Timber.e(
                                    RuntimeException("Unable to resolve default blockup deeplink :/"),
                                )
                                // Returning null from fromCallable makes the Maybe complete empty
                                // instead of failing.
                                null
                            }
                        }
                    }
                }
            }
        }
}
