/*
 * For any object, returns an unsynchronized Lazy that resolves PreferenceDao from thisRef.getDI()
 * by HomePresenterPreferenceDaoType and tag on its first read, so read it from one thread.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeToken
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.getDI

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

class HomePresenterPreferenceDaoInstance(private val tag: Any?) : (Any) -> Lazy<PreferenceDao> {
    override fun invoke(thisRef: Any): Lazy<PreferenceDao> = lazy(LazyThreadSafetyMode.NONE) { with(thisRef.getDI()) { instanceFromType<PreferenceDao>((HomePresenterPreferenceDaoType() as TypeToken<PreferenceDao>).type, tag) } }
}
