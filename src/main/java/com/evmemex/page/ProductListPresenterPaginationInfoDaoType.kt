/*
 * Subclasses TypeReference so its type property reports PaginationInfoDao for DI lookups.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.PaginationInfoDao

class ProductListPresenterPaginationInfoDaoType : TypeReference<PaginationInfoDao>() {}
