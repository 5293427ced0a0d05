/*
 * Finds the first of a page's associated features that its required toggle does not allow, and
 * returns it as an Optional, empty when none blocks.
 */
@file:JvmName("BlockupPageKt")

package com.evmemex.growth

import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.allowed
import com.evmemex.datastore.model.name
import com.evmemex.datastore.takeSingleResult
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

import io.reactivex.Single

/**
 * A feature whose name is missing from associatedFeatures gives null, which is not == true, so it
 * never blocks.
 */
fun BlockupPage.blockingFeature(featureDao: FeatureDao): Single<Optional<Feature>> =
    featureDao.allByFeatureNames(associatedFeatures.keys)
        .async()
        .takeSingleResult()
        .map { features -> features.firstOrNull { feature -> associatedFeatures[feature.name]?.let { !feature.allowed(it) } == true }.toOptional() }
