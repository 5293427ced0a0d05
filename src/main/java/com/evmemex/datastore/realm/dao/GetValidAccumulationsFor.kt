/*
 * Finds the taxes that may be accumulated: the current settings' taxes are filtered down to server
 * keys, and those keys are then queried.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Tax
import io.realm.Realm

class GetValidAccumulationsFor(private val taxesFilterAlgorithm: (List<Tax>) -> List<String>,
                               private val dao: RealmSettingsDao)
    : ((Realm) -> QueryDaoCall<List<Tax>>) {

    override fun invoke(realm: Realm): QueryDaoCall<List<Tax>> {
        // sync() waits for the settings call to finish before the taxes are read.
        val taxes = dao.getSettings().sync().result.content.companySettings.taxes
        // The filter returns server keys, not taxes, so an empty result means nothing qualifies.
        val availableAccumulations = taxesFilterAlgorithm(taxes)
        //no available accumulations - return empty list
        if (availableAccumulations.isEmpty()) return QueryDaoCall.from(EmptyValidAccumulations)
        return dao.getTaxesByServerKeys(availableAccumulations)
    }
}
