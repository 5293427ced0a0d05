/*
 * Gates an RxJava stream on a feature toggle and a usage quota, dropping values that are not
 * allowed and routing the blocked case to a callback and a deep link. Each upstream value is
 * paired with the latest feature and quota values, the access decision is computed, and a deep
 * link for the first blocking agent is looked up before the value is passed on or dropped. The
 * name-based overloads build the feature and quota streams from the DAOs and forward to the
 * stream-based core, and the feature-only overloads forward with the quota check switched off.
 */
package com.evmemex.uipattern

import com.evmemex.datastore.model.BlockingAgent
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.QuotaDao
import com.evmemex.datastore.model.allowed
import com.evmemex.datastore.model.isAllowed
import com.evmemex.deeplink.DeepLink
import com.evmemex.growth.getDeepLinkFor
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import com.evmemex.rx.toPair
import com.evmemex.rx.withLatestFromWaitingFirst
import io.reactivex.Observable

// MARK: - Feature

// Lets a value through only when both the feature and the quota allow it. Otherwise the
// blockedHandler is told about the blocking feature or quota and its deep link is executed.
fun <T : Any> Observable<T>.filterByFeatureAndQuota(
        featureObservable: Observable<Optional<Feature>> = Observable.just(Optional.absent<Feature>()),
        quotaObservable: Observable<Optional<Quota>> = Observable.just(Optional.absent<Quota>()),
        canvasDao: CanvasDao?,
        featureLevelToCheck: Feature.Toggle = Feature.Toggle.WRITE,
        overrideAlwaysAllowFeature: Boolean = false,
        overrideAlwaysAllowQuota: Boolean = false,
        blockedHandler: ((T?, BlockingAgent?) -> Unit)? = null) : Observable<T> {

    // switchMap means a new upstream value discards any deep link lookup still pending for the
    // previous value.
    return this.withLatestFromWaitingFirst(featureObservable, toPair())
            .withLatestFromWaitingFirst(quotaObservable, toPair())
            .switchMap { (valueAndFeature, optionalQuota) ->
                val (valueToPass, optionalFeature) = valueAndFeature

                // Elvis binds tighter than ||, so an absent feature counts as not allowed unless
                // the override is set.
                val featureAllowed = overrideAlwaysAllowFeature || optionalFeature.toNullable()?.allowed(featureLevelToCheck) ?: false
                val quotaAllowed = overrideAlwaysAllowQuota || optionalQuota.toNullable().isAllowed()
                val hasAccess = featureAllowed && quotaAllowed

                // The feature is checked before the quota, so when both block only the feature's
                // deep link is looked up; with no canvasDao no lookup happens at all.
                val deeplinkStream: Observable<Pair<Optional<BlockingAgent>, Optional<DeepLink>>> =
                        if (optionalFeature.isPresent && !featureAllowed && canvasDao != null) {
                            canvasDao.getDeepLinkFor(optionalFeature.value!!).map { optionalFeature to it.toOptional() }
                        } else if (optionalQuota.isPresent && !quotaAllowed && canvasDao != null) {
                            canvasDao.getDeepLinkFor(optionalQuota.value!!).map { optionalQuota to it.toOptional() }
                        } else {
                            Observable.just(Optional.absent<BlockingAgent>() to Optional.absent<DeepLink>())
                        }

                deeplinkStream.map { Triple(it, hasAccess, valueToPass) }
            }
            .doOnNext { triple ->
                val blockingAgentAndDeeplink: Pair<Optional<BlockingAgent>, Optional<DeepLink>> = triple.first
                val featureIsAllowed = triple.second
                val featureUniquifiedObject: T = triple.third
                // A blocked value reaches the handler and triggers the deep link action here, then
                // is removed by the filter below; allowed values skip both.
                if (!featureIsAllowed) {
                    blockedHandler?.invoke(featureUniquifiedObject, blockingAgentAndDeeplink.first.toNullable())
                    blockingAgentAndDeeplink.second.toNullable()?.executeAction()
                }
            }
            .filter { it.second }
            .map { it.third }
}

/**
 * Only the feature is checked, because the quota is forced to allowed and its stream defaults to a
 * single absent value.
 */
fun <T : Any> Observable<T>.filterByFeature(
        featureObservable: Observable<Optional<Feature>>,
        canvasDao: CanvasDao?,
        blockedHandler: ((T?, BlockingAgent?) -> Unit)? = null) : Observable<T> {
    return filterByFeatureAndQuota(
            featureObservable = featureObservable,
            canvasDao = canvasDao,
            overrideAlwaysAllowFeature = false,
            overrideAlwaysAllowQuota = true,
            blockedHandler = blockedHandler)
}

fun <T : Any> Observable<T>.filterByFeatureAndQuota(
        featureName: Feature.Name<*>? = null,
        quotaName: Quota.Name? = null,
        featureDao: FeatureDao? = null,
        quotaDao: QuotaDao? = null,
        canvasDao: CanvasDao?,
        featureLevelToCheck: Feature.Toggle = Feature.Toggle.WRITE,
        blockedHandler: ((T?, BlockingAgent?) -> Unit)? = null) : Observable<T> {

    var featureObservable: Observable<Optional<Feature>>? = null
    if (featureName != null && featureDao != null) {
        // A null DAO result leaves the observable null, so the fallback below supplies an absent
        // value.
        featureObservable = featureDao.getByFeatureName(featureName)?.async()?.map { it.result.toOptional() }
    }
    var quotaObservable: Observable<Optional<Quota>>? = null
    if (quotaName != null && quotaDao != null) {
        quotaObservable = quotaDao.getByQuotaName(quotaName)?.async()?.map { it.result.toOptional() }
    }

    val _featureObservable = featureObservable ?: Observable.just(Optional.absent<Feature>())
    val _quotaObservable = quotaObservable ?: Observable.just(Optional.absent<Quota>())

    // An override is set only when no name was given. With a featureName but no featureDao the
    // feature is absent and not overridden, so every value is blocked.
    return filterByFeatureAndQuota(
            featureObservable = _featureObservable,
            quotaObservable = _quotaObservable,
            canvasDao = canvasDao,
            featureLevelToCheck = featureLevelToCheck,
            overrideAlwaysAllowFeature = featureName == null,
            overrideAlwaysAllowQuota = quotaName == null,
            blockedHandler = blockedHandler)
}

/**
 * Passes no quotaName, so the quota override is true and only the feature decides.
 */
fun <T : Any> Observable<T>.filterByFeature(
        featureName: Feature.Name<*>? = null,
        featureDao: FeatureDao? = null,
        canvasDao: CanvasDao?,
        featureLevelToCheck: Feature.Toggle = Feature.Toggle.WRITE,
        blockedHandler: ((T?, BlockingAgent?) -> Unit)? = null) : Observable<T> {
    return filterByFeatureAndQuota(
            featureName = featureName,
            featureDao = featureDao,
            canvasDao = canvasDao,
            featureLevelToCheck = featureLevelToCheck,
            blockedHandler = blockedHandler)
}
