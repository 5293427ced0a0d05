/*
 * Maps any scope object to the BannerDao that its DI container returns for this Koin qualifier.
 */
package com.evmemex.home

import com.evmemex.datastore.model.BannerDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

internal class HomePresenterBannerDaoProvider(
    private val tag: Qualifier
) : (Any) -> BannerDao {
    override operator fun invoke(scope: Any): BannerDao =
        scope.getDI().instanceFromType(BannerDao::class, tag)
}
