/*
 * For any object, returns an unsynchronized Lazy that resolves BannerDao from thisRef.getDI() by
 * HomePresenterBannerDaoType and tag on first read, so read it from one thread.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeToken
import com.evmemex.datastore.model.BannerDao
import com.evmemex.di.getDI

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

class HomePresenterBannerDaoInstance(private val tag: Any?) : (Any) -> Lazy<BannerDao> {
    override fun invoke(thisRef: Any): Lazy<BannerDao> = lazy(LazyThreadSafetyMode.NONE) { with(thisRef.getDI()) { instanceFromType<BannerDao>((HomePresenterBannerDaoType() as TypeToken<BannerDao>).type, tag) } }
}
