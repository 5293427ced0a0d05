/*
 * Captures the full generic FeatureAdoptionDao type for Kodein lookups by type.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.FeatureAdoptionDao

class HomePresenterFeatureAdoptionDaoType : TypeReference<FeatureAdoptionDao>()
