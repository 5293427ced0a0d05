/*
 * Type token that keeps the PreferenceDao type for Kodein lookups by type.
 */
package com.evmemex.payments

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.PreferenceDao

class PreferenceDaoTypeReference: TypeReference<PreferenceDao>()
