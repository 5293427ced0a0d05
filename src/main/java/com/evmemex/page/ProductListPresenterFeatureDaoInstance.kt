/*
 * Returns an unsynchronized lazy delegate that, when first read, fetches the FeatureDao bound
 * under the tag from thisRef's DI container.
 */
package com.evmemex.page

import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI

class ProductListPresenterFeatureDaoInstance(private val tag: Any?) : (Any) -> Lazy<FeatureDao> {
    override operator fun invoke(thisRef: Any): Lazy<FeatureDao> {
        return lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(ProductListPresenterFeatureDaoType().type, tag) as FeatureDao
        }
    }
}
