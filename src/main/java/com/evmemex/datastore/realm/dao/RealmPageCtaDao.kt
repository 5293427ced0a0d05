/*
 * Finds the call to action stored for a page name. Replacing stored rows is delegated to
 * BaseRealmReplaceableDao.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.GenericReplaceableDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.MutablePageCta
import com.evmemex.datastore.model.PageCta
import com.evmemex.datastore.model.PageCtaDao
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmPageCta

/**
 * Calls to action by page name.
 */
class RealmPageCtaDao(
    private val realmDaoUtils: RealmDaoUtils<PageCta, MutablePageCta, RealmPageCta>
) : RealmDaoUtils<PageCta, MutablePageCta, RealmPageCta> by realmDaoUtils,
    GenericReplaceableDao<PageCta> by BaseRealmReplaceableDao(realmDaoUtils),
    PageCtaDao {

    /**
     * Matches pageName exactly and yields the first row, or no result if none exists. When several
     * rows share one name, the query decides which comes first.
     */
    override fun getForPage(pageName: String): QueryDaoCall<PageCta> =
        RealmDaoCall.forQueryFirst(realmHelper, this) { equalTo("pageName", pageName) }
}
