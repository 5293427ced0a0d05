/*
 * Updates the feature adoption cards, selects the most recently seen one, and toggles the
 * affordance.
 */
package com.evmemex.page

import com.evmemex.datastore.model.FeatureAdoption

class HomeRenderFeatureAdoptionCards(private val owner: HomeControllerViewModel) :
        Function1<Pair<List<FeatureAdoption>, Boolean>, Unit> {

    override fun invoke(pair: Pair<List<FeatureAdoption>, Boolean>) {
        val (features, moreThanOne) = pair
        // The largest lastSeenTimeStamp wins: timestamps 5, 9, 3 give index 1.
        val feature = features.maxBy { it.lastSeenTimeStamp }
        val index = features.indexOf(feature)
        owner.controller.featureAdoptionAdapter.updateData(features, index)
        // The affordance needs both several features and the emitted flag.
        owner.controller.dataBinding.affordanceWrapper.setAffordanceVisible(features.size > 1 && moreThanOne)
    }
}
