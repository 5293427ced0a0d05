/*
 * Declares storage for feature adoption cards: replacing the whole set, marking one card dismissed
 * or snoozed by feature ID, and querying the new cards.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.GenericReplaceableDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.ServerDao
import com.evmemex.datastore.TransactionDaoCall

interface FeatureAdoptionDao : ServerDao<FeatureAdoption, MutableFeatureAdoption>, GenericReplaceableDao<FeatureAdoption> {
    fun replaceWith(newCards: Collection<FeatureAdoption>): TransactionDaoCall
    fun markCardDismissed(featureId: String): TransactionDaoCall
    fun markCardSnoozed(featureId: String): TransactionDaoCall
    fun getNewCards(): QueryDaoCall<List<FeatureAdoption>>
}
