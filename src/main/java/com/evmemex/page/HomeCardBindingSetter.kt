/*
 * Binds one FeatureAdoption to a home card binding by assigning it as the binding's data variable.
 */
package com.evmemex.page

import com.evmemex.app.databinding.ListItemHomeCardBinding
import com.evmemex.datastore.model.FeatureAdoption

object HomeCardBindingSetter : (ListItemHomeCardBinding, FeatureAdoption) -> Unit {
    override fun invoke(binding: ListItemHomeCardBinding, featureAdoption: FeatureAdoption) {
        binding.data = featureAdoption
    }
}
