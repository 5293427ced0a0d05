/*
 * Realm-backed data access for Feature records: it looks features up by name or key, checks
 * whether a requested toggle is allowed, decodes a feature's payload and fills a FeatureSet.
 * Generic persistence members come from the delegated realmDaoUtils, and replace is forwarded to a
 * BaseRealmReplaceableDao built from the same utilities. Each method returns a QueryDaoCall. The
 * composite methods run inside forTransactionWithResult and call sync() on this class's own query
 * calls to read their results.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.Serializer
import com.evmemex.datastore.CreationDaoCall
import com.evmemex.datastore.DaoChangeListener
import com.evmemex.datastore.EntityClassInfo
import com.evmemex.datastore.GenericReplaceableDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.FeatureWithPayload
import com.evmemex.datastore.model.MutableFeature
import com.evmemex.datastore.model.allowed
import com.evmemex.datastore.model.mapToIndexedByName
import com.evmemex.datastore.realm.equalTo
import com.evmemex.datastore.realm.freeze
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmFeature
import io.realm.Realm
import io.realm.RealmQuery

class RealmFeatureDao(
    realmDaoUtils: RealmDaoUtils<Feature, MutableFeature, RealmFeature>
    , private val serializer: Serializer
) :
    RealmDaoUtils<Feature, MutableFeature, RealmFeature>
    by realmDaoUtils
    ,GenericReplaceableDao<Feature>
    , FeatureDao {

    // Built from the same realmDaoUtils instance that the class delegates to.
    private val baseRealmReplaceableDao = BaseRealmReplaceableDao(realmDaoUtils)

    override fun replace(elements: Collection<Feature>): TransactionDaoCall {
        return  baseRealmReplaceableDao.replace(elements)
    }


    override fun hasAnyFeature(): QueryDaoCall<Boolean> =
        RealmDaoCall.forTransactionWithResult(realmHelper) {
            // The query has no filter, so the count covers every stored RealmFeature and the
            // result is true once at least one exists.
            createQuery().count() > 0
        }

    override fun getByFeatureName(featureName: Feature.Name<*>): QueryDaoCall<Feature> =
        RealmDaoCall.forQueryFirst(realmHelper, this) {
            // Matches the stored _name field against the name's key and keeps only the first
            // match.
            equalTo(RealmFeature::_name, value = featureName.key)
        }

    override fun allByFeatureNames(featureNames: Collection<Feature.Name<*>>): QueryDaoCall<List<Feature>> {
        return if (featureNames.isEmpty()) {
            // Nothing to match, so skip the query
            QueryDaoCall.from { emptyList() }
        } else {
            RealmDaoCall.forQueryAll(realmHelper, this) {
                // Names are reduced to their keys for the _name filter, so two names such as A and
                // B become arrayOf(A.key, B.key).
                `in`("_name", featureNames.map { name -> name.key }.toTypedArray())
            }
        }
    }

    override fun allByFeatureKeys(featureKeys: Collection<String>): QueryDaoCall<List<Feature>> {
        return if (featureKeys.isEmpty()) {
            // Nothing to match, so skip the query
            QueryDaoCall.from { emptyList() }
        } else {
            RealmDaoCall.forQueryAll(realmHelper, this) {
                // Keys are matched against _name exactly as given, without going through
                // Feature.Name.
                `in`("_name", featureKeys.toTypedArray())
            }
        }
    }

    override fun isFeatureAllowed(
        featureName: Feature.Name<*>,
        requestedToggle: Feature.Toggle,
        defaultIfNotFound: Boolean
    ): QueryDaoCall<Boolean> =
        RealmDaoCall.forTransactionWithResult(realmHelper) {
            // A feature that isn't found yields defaultIfNotFound, and a found feature lets
            // allowed decide for the requested toggle.
            getByFeatureName(featureName)
                .sync()
                .result?.allowed(requestedToggle) ?: defaultIfNotFound
        }

    override fun <P : Any> getFeatureWithPayload(
        featureName: Feature.Name<P>
    ): QueryDaoCall<FeatureWithPayload<P>> =
        RealmDaoCall.forTransactionWithResult(realmHelper) {
            // If no feature matches, the let chain short-circuits and the call's result is null.
            getByFeatureName(featureName).sync().result?.let {
                val feature = it.freeze()
                feature?.let {
                    // A name declared without a payloadClass cannot be decoded, so this throws
                    // instead of returning null.
                    val payloadClass = featureName.payloadClass
                        ?: throw IllegalArgumentException(
                            "The feature ${featureName.key} has no payload associated with it"
                        )
                    // A found feature whose stored payload is null also throws.
                    val payload = feature._payload
                        ?: throw RuntimeException("Object is null: ${String::class.java.canonicalName}")
                    FeatureWithPayload(
                        feature
                        , serializer.deserialize(payload, payloadClass.java)
                    )
                }
            }
        } as QueryDaoCall<FeatureWithPayload<P>>

    override fun <T : FeatureSet> getByFeatureSet(featureSet: T): QueryDaoCall<T> =
        RealmDaoCall.forTransactionWithResult(realmHelper) {
            // An empty set of names returns an empty list through the early return in
            // allByFeatureNames, so update receives an empty map.
            allByFeatureNames(featureSet.names()).sync().result.map {
                it.freeze()
            }.mapToIndexedByName().let {
                featureSet.update(it)
            }
            // Returns the same instance that was passed in, after update has changed it.
            featureSet
        }
}
