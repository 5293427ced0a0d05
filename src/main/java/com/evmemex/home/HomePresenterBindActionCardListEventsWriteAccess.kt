/*
 * Decides whether the home features grant write access to the action card list, by reading
 * hasWriteAccess on the enableActionCardList entry of the given HOME feature set.
 */
package com.evmemex.home

import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.deeplink.generated.enableActionCardList

internal object HomePresenterBindActionCardListEventsWriteAccess : (FeatureSet.HOME) -> Boolean {
    override fun invoke(homeFeatures: FeatureSet.HOME): Boolean {
        return homeFeatures.enableActionCardList.hasWriteAccess
    }
}
