/*
 * Tracks the sub-industry selection with the chosen set attached, then saves it into company info
 * through the update strategy.
 */
package com.evmemex.settings

import com.evmemex.datastore.asyncSubscribe
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal class SubIndustriesSelected(private val listLambda: BindSettingsList) : (Set<String>) -> Unit {
    override fun invoke(selectedSubIndustries: Set<String>) {
        listLambda.presenter.trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.SELECT_SUB_INDUSTRIES)
        ) {
            put(InputIdentifier.ExtraData.SUB_INDUSTRIES.trackingValue, selectedSubIndustries)
        }

        listLambda.presenter.updateStrategy.mutateCompanyInfo {
            // Stored as a new mutable list that keeps the set's iteration order and holds no
            // duplicates.
            subIndustries = selectedSubIndustries.toMutableList()
        }.asyncSubscribe()
    }
}
