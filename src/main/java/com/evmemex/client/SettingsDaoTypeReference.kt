/*
 * Subclasses Kodein's TypeReference so the SettingsDao type can be captured for lookups.
 */
package com.evmemex.client

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.SettingsDao

class SettingsDaoTypeReference : TypeReference<SettingsDao>()
