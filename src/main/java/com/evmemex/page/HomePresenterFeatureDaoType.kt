/*
 * Captures the full generic FeatureDao type for Kodein lookups by type.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.FeatureDao

class HomePresenterFeatureDaoType : TypeReference<FeatureDao>()
