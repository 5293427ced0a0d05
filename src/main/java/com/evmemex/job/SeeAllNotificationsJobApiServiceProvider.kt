/*
 * Given an owner object, returns an unsynchronized lazy that resolves NappyService through
 * SeeAllNotificationsJobApiServiceLazy on first read.
 */
package com.evmemex.job

import com.evmemex.network.services.NappyService
import org.koin.core.qualifier.Qualifier

internal class SeeAllNotificationsJobApiServiceProvider(private val tag: Qualifier?) :
    (Any) -> Lazy<NappyService> {
    override fun invoke(thisRef: Any): Lazy<NappyService> {
        return lazy(LazyThreadSafetyMode.NONE, SeeAllNotificationsJobApiServiceLazy(thisRef, tag))
    }
}
