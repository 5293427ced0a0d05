/*
 * Turns the item-type and unit-type spinners into reactive streams and draws the unit choices back
 * into the same binding. Picking an item type maps it to that type's unit type and also refreshes
 * the unit list. A direct unit-type pick flows in alongside it, and repeated values are dropped.
 * The list and enabled state follow the separatePartsAndLabor flag stored by the last
 * renderUnitType call.
 */
package com.evmemex.items

import android.view.ViewGroup
import android.widget.AdapterView
import com.evmemex.Consumer
import com.evmemex.StringInfo
import com.evmemex.app.databinding.IncludeUnitTypeBinding
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.UnitType
import com.evmemex.datastore.model.listForUi
import com.evmemex.rx.RxUi
import com.evmemex.rx.mapNotNull
import com.evmemex.widget.ItemMappingArrayAdapter
import com.evmemex.widget.filterDatabindingEmissions
import com.evmemex.widget.rx.itemSelections
import io.reactivex.Observable

class SimpleItemUnitTypeViewModel(private val dataBinding: IncludeUnitTypeBinding) : ItemUnitTypeViewModel {

    /**
     * Emits the unit type picked in the unit spinner, and emits nothing while the position is
     * INVALID_POSITION.
     */
    private val unitTypeStream: Observable<UnitType> =
        dataBinding.inputUnitType.spinner.run {
            itemSelections().filterDatabindingEmissions(this, true)
                .mapNotNull { if (it != AdapterView.INVALID_POSITION) adapter.getItem(it) as UnitType else null }
                .cast(UnitType::class.java)
        }

    private var separatePartsAndLabor: Boolean = true

    init {
        with(dataBinding) {
            itemTypes = ItemType.values().asList()
            itemTypeMappingFunc = ItemMappingArrayAdapter.Mapping<ItemType>({ StringInfo(it.label) })
            unitTypeMappingFunc = ItemMappingArrayAdapter.Mapping<UnitType>({ StringInfo(it.label) })
        }
    }

    /**
     * Shared so the spinner listener is installed once, even though partsLabourStream and outside
     * subscribers both read it.
     */
    override val partsLabor: Observable<ItemType> =
        dataBinding.inputItemType.spinner.run {
            itemSelections().filterDatabindingEmissions(this, true)
                .mapNotNull { if (it != AdapterView.INVALID_POSITION) adapter.getItem(it) as ItemType else null }
                .cast(ItemType::class.java)
        }.share()

    private val partsLabourStream: Observable<UnitType> =
        partsLabor
            .map {
                val ut = it.unitType
                // As a side effect, this rebuilds the unit list for the new item type before the
                // value reaches unitType.
                updateUi(ut)
                ut
            }

    override val unitTypeTapped: Observable<Unit> = dataBinding.inputUnitType.spinner.dropdownExpands()
    override val partsLaborTapped: Observable<Unit> = dataBinding.inputItemType.spinner.dropdownExpands()

    override val unitType: Observable<UnitType> =
        Observable.merge(partsLabourStream, unitTypeStream)
            .distinctUntilChanged()

    override val renderUnitType: Consumer<Pair<UnitType, DocumentPresetSettings>> = RxUi.ui { (unitType, p) ->
        separatePartsAndLabor = p.separatePartsAndLabor
        // Runs after separatePartsAndLabor is assigned, because updateUi reads that field.
        updateUi(unitType)

        dataBinding.separatePartsAndLabor = p.separatePartsAndLabor
        dataBinding.unitType = unitType
    }

    private fun updateUi(unitType: UnitType) {
        dataBinding.unitTypes = UnitType.listForUi(separatePartsAndLabor, unitType)

        if (dataBinding.inputUnitType.root.isEnabled) {
            (dataBinding.inputUnitType.root as ViewGroup).apply {
                for (i in 0..(childCount - 1)) {
                    // For example, a parts unit with separation on disables every child, while
                    // labor or separation off enables them; a disabled root leaves the children as
                    // they were.
                    getChildAt(i).isEnabled = !unitType.isParts || !separatePartsAndLabor
                }
            }
        }
    }
}
