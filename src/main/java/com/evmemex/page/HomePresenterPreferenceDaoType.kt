/*
 * Captures the full generic PreferenceDao type for Kodein lookups by type.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.PreferenceDao

class HomePresenterPreferenceDaoType : TypeReference<PreferenceDao>()
