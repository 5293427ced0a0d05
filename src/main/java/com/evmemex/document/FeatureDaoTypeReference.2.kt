/*
 * Kodein type token that keeps FeatureDao's type available at runtime.
 */
package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.FeatureDao

class FeatureDaoTypeReference : TypeReference<FeatureDao>()
