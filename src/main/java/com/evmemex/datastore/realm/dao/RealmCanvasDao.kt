/*
 * Provides Realm-backed storage for Canvas records: a first-match lookup by name, a check for
 * whether a name exists, and a swap of the quota-type records. Members such as realmHelper,
 * createQuery, delete and put come from the injected RealmDaoUtils through delegation. Full
 * replacement is handed to a BaseRealmReplaceableDao built from that same instance.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.GenericReplaceableDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Canvas
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.MutableCanvas
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmCanvas
import com.evmemex.datastore.realm.equalTo

internal class RealmCanvasDao(realmDaoUtils: RealmDaoUtils<Canvas, MutableCanvas, RealmCanvas>) : RealmDaoUtils<Canvas, MutableCanvas, RealmCanvas> by realmDaoUtils, GenericReplaceableDao<Canvas>, CanvasDao {

    override fun getByName(name: String): QueryDaoCall<Canvas> =
            RealmDaoCall.forQueryFirst(realmHelper, this) {
                equalTo(RealmCanvas::name, value = name)
            }

    /**
     * Counts the records whose name matches and yields true when at least one exists.
     */
    override fun hasName(name: String): QueryDaoCall<Boolean> =
            RealmDaoCall.forTransactionWithResult(realmHelper) {
                createQuery()
                        .equalTo(RealmCanvas::name, value = name)
                        .count() > 0
            }

    // Drops every stored "quota_reached" canvas, then stores the given ones
    override fun replaceOnlyQuotaType(elements: List<Canvas>): TransactionDaoCall {
        return RealmDaoCall.forTransaction(realmHelper) {
            // Only records whose type matches this exact string are removed, so canvases of other
            // types remain.
            createQuery().equalTo(RealmCanvas::type, value = "quota_reached").findAll().apply {
                // The delete is skipped when nothing matches, but put below still runs.
                if(isNotEmpty()) {
                    delete(this).sync()
                }
            }
            put(elements).sync()
        }
    }

    private val replaceableDao = BaseRealmReplaceableDao(realmDaoUtils)

    override fun replace(elements: Collection<Canvas>) = replaceableDao.replace(elements)
}
