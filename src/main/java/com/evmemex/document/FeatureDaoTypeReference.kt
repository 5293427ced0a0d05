/*
 * Captures the full FeatureDao type for Kodein's generic type lookups.
 */
package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.FeatureDao

class FeatureDaoTypeReference : TypeReference<FeatureDao>()
