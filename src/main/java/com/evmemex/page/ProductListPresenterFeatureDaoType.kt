/*
 * Subclasses TypeReference so its type property reports FeatureDao to the DI container.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.FeatureDao

class ProductListPresenterFeatureDaoType : TypeReference<FeatureDao>() {}
