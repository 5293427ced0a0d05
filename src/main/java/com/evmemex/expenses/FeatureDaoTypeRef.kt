/*
 * Captures the generic FeatureDao type so DI lookups can resolve it.
 */
package com.evmemex.expenses

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.FeatureDao

internal class FeatureDaoTypeRef : TypeReference<FeatureDao>()
