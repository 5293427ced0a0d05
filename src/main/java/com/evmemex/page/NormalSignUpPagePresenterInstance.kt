/*
 * Acts as a function that, given an object, returns a lazy, unsynchronized lookup of a
 * PreferenceDao from that object's DI container, keyed by tag.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.getDI

class NormalSignUpPagePresenterInstance(private val tag: Any?) : (Any) -> Lazy<PreferenceDao> {
    override fun invoke(thisRef: Any): Lazy<PreferenceDao> = lazy(mode = LazyThreadSafetyMode.NONE) {
        thisRef.getDI().instanceFromType<PreferenceDao>((object : TypeReference<PreferenceDao>() {}).type, tag)
    }
}
