package com.evmemex.items

import com.evmemex.Consumer
import com.evmemex.ViewModel
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.UnitType
import io.reactivex.Observable

/**
 * View model encapsulating state and behavior of a line item's unit selection.
 */
interface ItemUnitTypeViewModel : ViewModel {

    /** The selected unit for this item. */
    val unitType: Observable<UnitType>

    val partsLabor: Observable<ItemType>

    val unitTypeTapped: Observable<Unit>

    val partsLaborTapped: Observable<Unit>

    val renderUnitType: Consumer<Pair<UnitType, DocumentPresetSettings>>
}
