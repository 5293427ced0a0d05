/*
 * Builds the feature DAO for one account in two layers. The inner layer is a RealmFeatureDao over
 * a generic base DAO. The outer FeatureDaoWrapper combines that DAO with the preference DAO and a
 * Serializer. All of these pieces come from the same Koin account scope.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutableFeature
import com.evmemex.Serializer
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.RealmFeatureDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmFeature
import com.evmemex.datastore.realm.repo.FeatureDaoWrapper
import org.koin.core.scope.Scope

internal object FeatureDaoFactory : (Scope, AccountHolder) -> FeatureDao {

    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): FeatureDao {
        val realmHelper: RealmHelper = accountScope.get()
        // This inner layer receives its own Serializer from the scope.
        val realmFeatureDao = RealmFeatureDao(
            generateBaseDao<Feature, MutableFeature, RealmFeature>(realmHelper),
            accountScope.get<Serializer>()
        )
        val preferenceDao: PreferenceDao = accountScope.get()
        // Callers get the wrapper, not RealmFeatureDao. The Serializer is looked up a second time
        // here, so whether both layers share one instance depends on how the scope defines it.
        return FeatureDaoWrapper(
            accountScope.get<Serializer>(),
            realmFeatureDao,
            preferenceDao
        )
    }
}
