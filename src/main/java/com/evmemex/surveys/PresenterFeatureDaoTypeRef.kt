/*
 * Captures the full FeatureDao type for Kodein lookups by type.
 */
package com.evmemex.surveys

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.FeatureDao

class PresenterFeatureDaoTypeRef : TypeReference<FeatureDao>()
