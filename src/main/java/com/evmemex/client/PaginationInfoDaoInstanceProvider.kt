/*
 * Fetches PaginationInfoDao from the DI that thisRef exposes, qualified by tag when given;
 * PaginationInfoDaoInstanceDelegate caches the result through Lazy.
 */
package com.evmemex.client

import com.evmemex.datastore.model.PaginationInfoDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class PaginationInfoDaoInstanceProvider(
    private val thisRef: Any, private val tag: Qualifier?
) : () -> PaginationInfoDao {

    override fun invoke() = thisRef.getDI().instanceFromType(PaginationInfoDao::class, tag)
}
