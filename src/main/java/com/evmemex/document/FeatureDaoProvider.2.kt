/*
 * Resolves a FeatureDao from the container that getDI returns for the owner object, selected by
 * the stored qualifier.
 */
package com.evmemex.document

import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

class FeatureDaoProvider(
	private val tag: Qualifier
) : (Any) -> FeatureDao {

	override fun invoke(thisRef: Any) = getDI(thisRef).instanceFromType(FeatureDao::class, tag)
}
