/*
 * Builds the pagination-info DAO by wrapping a plain generic base DAO over RealmPaginationInfo
 * entities in RealmDocumentPaginationInfoDao.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutablePaginationInfo
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.datastore.model.PaginationInfoDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.RealmDocumentPaginationInfoDao
import com.evmemex.datastore.realm.entity.RealmPaginationInfo

import org.koin.core.scope.Scope

/**
 * Only realmHelper is passed, so no query creator or before-store hook is set here.
 */
internal val PaginationInfoDaoProvider: Scope.(AccountHolder) -> PaginationInfoDao = {
    RealmDocumentPaginationInfoDao(
        generateBaseDao<PaginationInfo, MutablePaginationInfo, RealmPaginationInfo>(
            realmHelper = get<RealmHelper>()
        )
    )
}
