package com.evmemex.items

import com.evmemex.ViewModel
import com.evmemex.datastore.model.UnitType
import io.reactivex.Observable

/**
 * View model encapsulating state and behavior of a line item's unit selection.
 */
interface ItemUnitTypeViewModel : ViewModel {

    /** The selected unit for this item. */
    fun getUnitType(): Observable<UnitType>
}
