/*
 * Captures the full PreferenceDao type for Kodein lookups by type.
 */
package com.evmemex.surveys

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.PreferenceDao

class PresenterPreferenceDaoTypeRef : TypeReference<PreferenceDao>()
