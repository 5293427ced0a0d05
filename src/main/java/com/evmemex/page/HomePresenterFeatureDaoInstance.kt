/*
 * For any object, returns an unsynchronized Lazy that resolves FeatureDao from thisRef.getDI() by
 * HomePresenterFeatureDaoType and tag on first read, so read it from one thread.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeToken
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

class HomePresenterFeatureDaoInstance(private val tag: Any?) : (Any) -> Lazy<FeatureDao> {
    override fun invoke(thisRef: Any): Lazy<FeatureDao> = lazy(LazyThreadSafetyMode.NONE) { with(thisRef.getDI()) { instanceFromType<FeatureDao>((HomePresenterFeatureDaoType() as TypeToken<FeatureDao>).type, tag) } }
}
