/*
 * Subclassing TypeReference keeps SettingsDao as a runtime Type for Kodein lookups.
 */
package com.evmemex.document.edit

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.SettingsDao

class SettingsDaoTypeRef : TypeReference<SettingsDao>()
