package com.evmemex.trackedtime

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.FeatureDao

// Carries the full FeatureDao type for lookups in the injector.
class FeatureDaoTypeReference : TypeReference<FeatureDao>()
