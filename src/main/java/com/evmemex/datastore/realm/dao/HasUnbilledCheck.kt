/*
 * Answers, inside a Realm transaction, whether any time from the DAO's query has no billed
 * document, leaving out the times whose keys are in excludedKeys.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableTime
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.realm.isNull
import io.realm.Realm

internal class HasUnbilledCheck<E, ME>(
    private val dao: RealmGenericTimeDao<E, ME>,
    private val excludedKeys: Collection<String>
) : (Realm) -> Boolean where E : Time, ME : MutableTime {

    /**
     * One matching time left after the exclusion is enough for true, and zero matches give false.
     */
    override fun invoke(forTransactionWithResult: Realm): Boolean =
        dao.filterWithExcludedKeys(
            dao.queryCreator(forTransactionWithResult)
                .isNull(BilledDocumentUnbilledProperty),
            excludedKeys
        )
            .count() > 0
}
