/*
 * Lazily looks up the settings DAO in the owner's dependency container, keyed by the SettingsDao
 * class and the stored tag.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI

class SettingsDaoDelegate(
  private val tag: Any?
) : (Any) -> Lazy<SettingsDao> {

  override fun invoke(thisRef: Any): Lazy<SettingsDao> =
    lazy(LazyThreadSafetyMode.NONE) {
      thisRef.getDI().instanceFromType<SettingsDao>(SettingsDao::class.java, tag)
    }
}
