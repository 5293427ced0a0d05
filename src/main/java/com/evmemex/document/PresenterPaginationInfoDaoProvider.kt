/*
 * Resolves, through the host's getDI() container, the PaginationInfoDao registered under the
 * qualifier given at construction; each invoke repeats the lookup.
 */
package com.evmemex.document

import com.evmemex.datastore.model.PaginationInfoDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class PresenterPaginationInfoDaoProvider(private val tag: Qualifier) : Function1<Any, PaginationInfoDao> {

    override fun invoke(host: Any): PaginationInfoDao =
        host.getDI().instanceFromType(PaginationInfoDao::class, tag)

}
