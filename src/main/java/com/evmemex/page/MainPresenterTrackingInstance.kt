/*
 * A Lazy Tracking lookup from the owner's DI container, keyed by type and tag, done once on first
 * read without locking.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.di.getDI
import com.evmemex.tracking.Tracking

@Suppress("UNCHECKED_CAST")
internal class MainPresenterTrackingInstance(private val tag: Any?) : (Any) -> Lazy<Tracking> {
    override fun invoke(thisRef: Any): Lazy<Tracking> = lazy(LazyThreadSafetyMode.NONE) {
      thisRef.getDI().instanceFromType(object : TypeReference<Tracking>() {}.type, tag) as Tracking
    }
  }
