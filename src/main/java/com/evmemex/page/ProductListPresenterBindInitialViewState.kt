/*
 * Builds the first ProductList view state from a triple of preset settings, unit type and a flag
 * that is stored as originalEmpty.
 */
package com.evmemex.page

import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.UnitType
import com.evmemex.page.ProductList.ViewState
import io.reactivex.functions.Function

internal object ProductListPresenterBindInitialViewState : Function<Triple<DocumentPresetSettings, UnitType, Boolean>, ViewState> {
    override fun apply(triple: Triple<DocumentPresetSettings, UnitType, Boolean>): ViewState {
        // This is read once because it both picks the default sorting and is copied into the
        // state, so the two always agree.
        val showProductCode = triple.first.showProductCode
        return ProductList.ViewState(
            sorting = Product.Sorting.getDefault(showProductCode),
            showProductCode = showProductCode,
            separatePartsAndLabor = triple.first.separatePartsAndLabor,
            type = triple.second,
            originalEmpty = triple.third
        )
    }
}
