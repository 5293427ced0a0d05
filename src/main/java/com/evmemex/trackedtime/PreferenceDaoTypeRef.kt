/*
 * Type token capturing PreferenceDao for lookups through the DI container.
 */
package com.evmemex.trackedtime

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.PreferenceDao

class PreferenceDaoTypeRef : TypeReference<PreferenceDao>()
