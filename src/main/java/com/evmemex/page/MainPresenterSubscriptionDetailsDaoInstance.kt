/*
 * Lazily fetches SubscriptionDetailsDao from the owner's DI container. The tag chooses the
 * binding, and the cast fails at first read if the bound object has another type.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.SubscriptionDetailsDao
import com.evmemex.di.getDI

@Suppress("UNCHECKED_CAST")
internal class MainPresenterSubscriptionDetailsDaoInstance(private val tag: Any?) : (Any) -> Lazy<SubscriptionDetailsDao> {
    override fun invoke(thisRef: Any): Lazy<SubscriptionDetailsDao> = lazy(LazyThreadSafetyMode.NONE) {
      thisRef.getDI().instanceFromType(object : TypeReference<SubscriptionDetailsDao>() {}.type, tag) as SubscriptionDetailsDao
    }
  }
