/*
 * Combines server, dirty, deletable and replaceable DAO behaviour for action cards, plus two card
 * queries.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.DeletableDao
import com.evmemex.datastore.DirtyDao
import com.evmemex.datastore.GenericReplaceableDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.ServerDao

interface ActionCardDao : ServerDao<ActionCard, MutableActionCard>,
    DirtyDao<ActionCard, MutableActionCard>,
    DeletableDao<ActionCard, MutableActionCard>,
    GenericReplaceableDao<ActionCard> {
    /**
     * Query for cards not marked deleted.
     */
    fun allNotDeleted(): QueryDaoCall<List<ActionCard>>
    /**
     * Query for the card whose type equals the given string.
     */
    fun getCardByType(type: String): QueryDaoCall<ActionCard>
}
