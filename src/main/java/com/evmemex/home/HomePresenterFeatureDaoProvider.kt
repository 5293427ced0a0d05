/*
 * Maps any scope object to the FeatureDao that its DI container returns for this Koin qualifier.
 */
package com.evmemex.home

import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

internal class HomePresenterFeatureDaoProvider(
    private val tag: Qualifier
) : (Any) -> FeatureDao {
    override operator fun invoke(scope: Any): FeatureDao =
        scope.getDI().instanceFromType(FeatureDao::class, tag)
}
