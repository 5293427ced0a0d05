/*
 * Builds, for any reference object, a non-synchronized lazy PageCtaDao that is looked up through
 * that object's DI container with the optional tag on first access.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.PageCtaDao
import com.evmemex.di.getDI

internal class PresenterPageCtaDaoInstance<out D>(private val tag: D?) : (Any) -> Lazy<PageCtaDao> {
    override operator fun invoke(ref: Any): Lazy<PageCtaDao> {
        return lazy(LazyThreadSafetyMode.NONE) { with(ref.getDI()) { instanceFromType(object: TypeReference<PageCtaDao>() {}.type, tag) } }
    }
}
