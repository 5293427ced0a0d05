/*
 * Implements FeatureDao by forwarding every call to the wrapped featureDao, while also holding a
 * serializer and preferenceDao.
 */
package com.evmemex.datastore.realm.repo

import com.evmemex.Serializer
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.PreferenceDao

internal class FeatureDaoWrapper(
    private val serializer: Serializer,
    private val featureDao: FeatureDao,
    private val preferenceDao: PreferenceDao
) : FeatureDao by featureDao
