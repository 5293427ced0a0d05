/*
 * Subclasses Kodein's TypeReference so that its type carries PaginationInfoDao.
 */
package com.evmemex.expenses

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.PaginationInfoDao

class PaginationInfoDaoReference : TypeReference<PaginationInfoDao>()
