/*
 * Type token capturing PaginationInfoDao for lookups through the DI container.
 */
package com.evmemex.trackedtime

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.PaginationInfoDao

class PaginationInfoDaoTypeRef : TypeReference<PaginationInfoDao>()
