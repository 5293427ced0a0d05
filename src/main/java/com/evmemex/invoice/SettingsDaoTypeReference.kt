/*
 * Carries the full SettingsDao type for Kodein lookups by type.
 */
package com.evmemex.invoice

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.SettingsDao

class SettingsDaoTypeReference : TypeReference<SettingsDao>()
