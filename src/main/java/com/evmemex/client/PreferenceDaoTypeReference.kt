/*
 * Subclasses Kodein's TypeReference so the PreferenceDao type can be captured for lookups.
 */
package com.evmemex.client

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.PreferenceDao

class PreferenceDaoTypeReference : TypeReference<PreferenceDao>()
