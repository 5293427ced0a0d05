/*
 * Type token that lets the DI container look up FeatureDao instances.
 */
package com.evmemex.trackedtime

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.FeatureDao

class FeatureDaoTypeRef : TypeReference<FeatureDao>()
