/*
 * Looks up the page call to action for a page name as a single result, and supports bulk
 * replacement through GenericReplaceableDao.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.Dao
import com.evmemex.datastore.GenericReplaceableDao
import com.evmemex.datastore.QueryDaoCall

@Dao.ClassInfo(kClass = PageCta::class)
@AutoGen.DaoInfo(api = DaoApi(PageCta::class))
interface PageCtaDao : Dao<PageCta, MutablePageCta>, GenericReplaceableDao<PageCta> {
    fun getForPage(pageName: String): QueryDaoCall<PageCta>
}
