/*
 * Builds the initial view state from an emptiness flag. It combines that flag with the tab, the
 * document settings' product-code choice, the time-entry feature set and the presenter's document
 * type.
 */
package com.evmemex.items

import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.FeatureSet
import io.reactivex.functions.Function

internal class ViewStateMapper(private val mapper: ViewStateStreamMapper, private val tabs: BillableItemsList.Tabs, private val docSettings: DocumentPresetSettings, private val timeAllowed: FeatureSet.TIME_ENTRIES) : Function<Boolean, BillableItemsList.ViewState> {
    /**
     * The incoming Boolean becomes originalEmpty, and the search state is left at whatever default
     * ViewState has.
     */
    override fun apply(t: Boolean): BillableItemsList.ViewState = BillableItemsList.ViewState(mapper.presenter.docType, originalEmpty = t, tab = tabs, showProductCode = docSettings.showProductCode, timeEntryFeatureSet = timeAllowed)
}
