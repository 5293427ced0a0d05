/*
 * Captures the full SettingsDao type for Kodein lookups by type.
 */
package com.evmemex.surveys

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.SettingsDao

class PresenterSettingsDaoTypeRef : TypeReference<SettingsDao>()
