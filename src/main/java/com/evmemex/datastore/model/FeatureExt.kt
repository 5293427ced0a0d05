/*
 * Adds FeatureDao helpers that return Rx streams: quicksale availability fixed to false, and
 * feature sets refreshed from stored features.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.takeResults
import io.reactivex.Observable

// Quicksale is hardcoded as disabled.
@Suppress("UNUSED_PARAMETER")
fun FeatureDao.isQuicksaleAvailable(settingsDao: SettingsDao): Observable<Boolean> =
    Observable.just(false)

/**
 * Loads the set's features by name asynchronously, indexes them by name, updates the set in place
 * and emits that same instance.
 */
fun <T : FeatureSet> FeatureDao.getFeatureSetStream(featureSet: T): Observable<T> =
    allByFeatureNames(featureSet.names())
        .async()
        .takeResults()
        .map { features ->
            featureSet.update(features.mapToIndexedByName())
            featureSet
        }
