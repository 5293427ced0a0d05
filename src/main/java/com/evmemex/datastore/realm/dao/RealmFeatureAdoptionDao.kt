/*
 * Stores feature adoption cards in Realm, handing the generic utility, server-key and replace
 * operations to shared helpers passed the same `realmDaoUtils`. Each query here sorts by ascending
 * `priority`, and a card counts as new only while its state is `NEW`. Dismissing or snoozing a
 * card stamps the current time as `lastSeenTimeStamp` on the next new card. Snoozing also deletes
 * the snoozed card. `replaceWith` syncs the stored set to a server list and clears every old
 * card's last-seen time when an incoming card outranks them.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.DaoSort
import com.evmemex.datastore.DaoSortField
import com.evmemex.datastore.GenericReplaceableDao
import com.evmemex.datastore.GenericServerDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.FeatureAdoption
import com.evmemex.datastore.model.FeatureAdoptionDao
import com.evmemex.datastore.model.MutableFeatureAdoption
import com.evmemex.datastore.plus
import com.evmemex.datastore.realm.equalTo
import com.evmemex.datastore.realm.greaterThanOrEqualTo
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmFeatureAdoption
import io.realm.RealmQuery
import java.util.Date
import kotlin.reflect.KProperty

class RealmFeatureAdoptionDao(
        private val realmDaoUtils: RealmDaoUtils<FeatureAdoption, MutableFeatureAdoption, RealmFeatureAdoption>
) : RealmDaoUtils<FeatureAdoption,
        MutableFeatureAdoption,
        RealmFeatureAdoption> by realmDaoUtils,
        GenericServerDao<String, FeatureAdoption> by BaseRealmServerDao(realmDaoUtils),
        GenericReplaceableDao<FeatureAdoption> by BaseRealmReplaceableDao<FeatureAdoption, MutableFeatureAdoption, RealmFeatureAdoption>(realmDaoUtils),
        FeatureAdoptionDao {

    override fun all(withKeys: Collection<String>?,
                     sortBy: List<DaoSortField>?): QueryDaoCall<List<FeatureAdoption>> {
        // Cards are always ordered by priority; sortBy is not applied
        val defaultSort = listOf(DaoSortField(arrayOf<KProperty<*>>(RealmFeatureAdoption::priority), DaoSort.ASC))
        return RealmDaoCall.forQueryAll(realmHelper, this, defaultSort) {
            // A null or empty `withKeys` returns every card; otherwise only cards whose primary
            // key is in the set.
            if (withKeys != null && withKeys.isNotEmpty()) {
                `in`(primaryKeyColumnName, withKeys.toTypedArray())
            } else {
                this
            }
        }
    }

    override fun getNewCards(): QueryDaoCall<List<FeatureAdoption>> {
        val defaultSort = listOf(DaoSortField(arrayOf<KProperty<*>>(RealmFeatureAdoption::priority), DaoSort.ASC))
        return RealmDaoCall.forQueryAll(realmHelper, this, defaultSort) {
            filterNew()
        }
    }

    /**
     * The state change, the lookup of the next card and that card's timestamp update all run with
     * `sync()` from inside this `mutate` block.
     */
    override fun markCardDismissed(featureId: String): TransactionDaoCall {
        return mutate(featureId) {
            state = FeatureAdoption.State.DISMISSED

            // If no other new card has an equal or higher priority value, `nextFeature` is null
            // and nothing else is stamped.
            val nextFeature = getNextCardAfter(featureId, priority)
                    .sync().result

            nextFeature?.let {
                mutate(it._id) {
                    lastSeenTimeStamp = Date().time
                }
            }?.sync()
        }
    }

    /**
     * The state is left unchanged here; the snoozed card is removed by the combined `deleteKey`
     * call.
     */
    override fun markCardSnoozed(featureId: String): TransactionDaoCall {
        return mutate(featureId) {
            val nextFeature = getNextCardAfter(featureId, priority)
                    .sync().result

            nextFeature?.let {
                mutate(it._id) {
                    lastSeenTimeStamp = Date().time
                }
            }?.sync()
        }.combineWith(deleteKey(featureId))
    }

    override fun replaceWith(newCards: Collection<FeatureAdoption>): TransactionDaoCall {
        return RealmDaoCall.forTransaction(realmHelper) {
            val oldCards = all().sync().result

            // Only server ids present before but absent now are deleted, and cards with a null
            // `serverId` are skipped. For example, old {a, b} and new {b, c} deletes a, while
            // `put` writes b and c.
            val deleteCall = deleteByServerKeys(oldCards.mapNotNull { it.serverId }.toSet().minus(newCards.mapNotNull { it.serverId }.toSet()))
            val putCall = put(newCards)

            deleteCall.combineWith(putCall).sync()

            // An empty collection folds to `Int.MAX_VALUE`, so an empty `newCards` never triggers
            // the reset. With old priorities 3 and 5 and a new priority of 1, 1 < 3 resets both
            // old cards.
            val minOldPriority = oldCards.fold(Int.MAX_VALUE) { minPriority, feature ->
                Math.min(feature.priority, minPriority)
            }

            val minNewPriority = newCards.fold(Int.MAX_VALUE) { minPriority, feature ->
                Math.min(feature.priority, minPriority)
            }

            // A new card outranks every old one: reset the old cards' last seen time
            if (minNewPriority < minOldPriority) {
                // `+=` chains each mutation onto the previous call; it stays null when `oldCards`
                // is empty, so `sync` is skipped.
                var unsnoozeCall: TransactionDaoCall? = null

                oldCards.forEach {
                    unsnoozeCall += mutate(it._id) {
                        lastSeenTimeStamp = 0L
                    }
                }

                unsnoozeCall?.sync()
            }
        }
    }


    private fun getNextCardAfter(featureId: String, priority: Int): QueryDaoCall<FeatureAdoption?> {
        val defaultSort = listOf(DaoSortField(arrayOf<KProperty<*>>(RealmFeatureAdoption::priority), DaoSort.ASC))
        return RealmDaoCall.forQueryFirst(realmHelper, this, defaultSort) {
            // `>=` keeps cards that share this card's priority, and excluding `featureId` stops
            // the card from matching itself.
            greaterThanOrEqualTo(RealmFeatureAdoption::priority, value = priority)
                    .notEqualTo(primaryKeyColumnName, featureId).filterNew()
        }
    }

    private fun RealmQuery<RealmFeatureAdoption>.filterNew(): RealmQuery<RealmFeatureAdoption> {
        return this.equalTo(RealmFeatureAdoption::state, value = FeatureAdoption.State.NEW)
    }
}
