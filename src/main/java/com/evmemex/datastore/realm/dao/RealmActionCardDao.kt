/*
 * Action card storage on Realm. Saving, dirty tracking, deletion, replacement and server-id
 * lookups are delegated to base DAOs that all share one RealmDaoUtils. This class adds only two
 * queries, and both skip cards that are marked deleted.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.GenericDeletableDao
import com.evmemex.datastore.GenericDirtyDao
import com.evmemex.datastore.GenericReplaceableDao
import com.evmemex.datastore.GenericServerDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.ActionCard
import com.evmemex.datastore.model.ActionCardDao
import com.evmemex.datastore.model.MutableActionCard
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmActionCard
import com.evmemex.datastore.realm.equalTo

/**
 * Action cards shown on the home page, as the server sent them.
 */
class RealmActionCardDao(
    private val realmDaoUtils: RealmDaoUtils<ActionCard, MutableActionCard, RealmActionCard>
) : RealmDaoUtils<ActionCard, MutableActionCard, RealmActionCard> by realmDaoUtils,
    GenericServerDao<String, ActionCard> by BaseRealmServerDao(realmDaoUtils),
    GenericDirtyDao<String, ActionCard> by BaseRealmDirtyDao(realmDaoUtils),
    GenericDeletableDao<String, ActionCard> by BaseRealmDeletableDao(realmDaoUtils),
    GenericReplaceableDao<ActionCard> by BaseRealmReplaceableDao(realmDaoUtils),
    ActionCardDao {

    /**
     * Returns every card not marked deleted. No sort order is given here.
     */
    override fun allNotDeleted(): QueryDaoCall<List<ActionCard>> =
        RealmDaoCall.forQueryAll(realmHelper, this) { filterNotDeleted() }

    /**
     * forQueryFirst returns a single card. If several stored cards share the type, only one of
     * them comes back.
     */
    override fun getCardByType(type: String): QueryDaoCall<ActionCard> =
        RealmDaoCall.forQueryFirst(realmHelper, this) {
            // The type match and the deleted filter are combined with AND, so their order does not
            // change which cards match.
            equalTo(RealmActionCard::type, value = type).filterNotDeleted()
        }
}
