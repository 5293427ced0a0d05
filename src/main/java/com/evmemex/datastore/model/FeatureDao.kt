package com.evmemex.datastore.model

import com.evmemex.datastore.Dao
import com.evmemex.datastore.GenericReplaceableDao
import com.evmemex.datastore.QueryDaoCall

interface FeatureDao : Dao<Feature, MutableFeature>, GenericReplaceableDao<Feature> {

    /**
     * Name-based lookups take Feature.Name objects. allByFeatureKeys takes their raw string keys
     * instead.
     */
    fun getByFeatureName(featureName: Feature.Name<*>): QueryDaoCall<Feature>
    fun allByFeatureNames(featureNames: Collection<Feature.Name<*>>): QueryDaoCall<List<Feature>>
    fun allByFeatureKeys(featureKeys: Collection<String>): QueryDaoCall<List<Feature>>
    /**
     * Emits the same FeatureSet type it was given, so callers keep their concrete set class.
     */
    fun <T : FeatureSet> getByFeatureSet(featureSet: T): QueryDaoCall<T>

    /**
     * The payload type follows the P of the given name, which keeps payload parsing typed per
     * feature.
     */
    fun <P : Any> getFeatureWithPayload(featureName: Feature.Name<P>): QueryDaoCall<FeatureWithPayload<P>>

    /**
     * Checks whether any feature exists.
     *
     * @return [true] if at least one feature exists.
     */
    fun hasAnyFeature(): QueryDaoCall<Boolean>

    /**
     * Checks if a feature is allowed.
     *
     * @param featureName The feature to check against.
     * @param requestedToggle The toggle to check for.
     * @param defaultIfNotFound The outcome of the check if the feature is not present in this DAO.
     *
     * @return [true] if the feature present in the DAO provides the specified [requestedToggle].
     */
    fun isFeatureAllowed(featureName: Feature.Name<*>, requestedToggle: Feature.Toggle, defaultIfNotFound: Boolean): QueryDaoCall<Boolean>
}
