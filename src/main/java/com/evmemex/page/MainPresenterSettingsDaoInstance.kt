/*
 * Returns a Lazy that looks up SettingsDao in the owner's DI container, tag included, the first
 * time its value is read.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI

@Suppress("UNCHECKED_CAST")
internal class MainPresenterSettingsDaoInstance(private val tag: Any?) : (Any) -> Lazy<SettingsDao> {
    override fun invoke(thisRef: Any): Lazy<SettingsDao> = lazy(LazyThreadSafetyMode.NONE) {
      thisRef.getDI().instanceFromType(object : TypeReference<SettingsDao>() {}.type, tag) as SettingsDao
    }
  }
