/*
 * Preference key that stores Settings under "snapshot_settings" and falls back to
 * DEFAULT_SETTINGS.
 */
package com.evmemex.datastore.model

object SNAPSHOT_SETTINGS : PreferenceKey<Settings> {
  override val key: String get() = "snapshot_settings"
  override val type: Class<Settings> get() = Settings::class.java
  override val defaultProvider: () -> Settings get() = { DEFAULT_SETTINGS }
}
