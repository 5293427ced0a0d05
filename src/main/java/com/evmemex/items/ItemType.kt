/*
 * Pairs the two item kinds with their unit types and label string resources.
 */
package com.evmemex.items

import com.evmemex.datastore.model.UnitType
import com.evmemex.jobs.R

enum class ItemType (val unitType: UnitType, val label: Int) {
    PARTS(UnitType.PARTS, R.string.product_unit_type_parts),
    LABOR(UnitType.LABOR, R.string.product_unit_type_labor);

    companion object {
        /**
         * Checks isParts before isLabor, so a type reporting both becomes PARTS, and one reporting
         * neither throws.
         */
        fun fromUnitType(unitType: UnitType): ItemType {
            return when {
                unitType.isParts -> {
                    PARTS
                }

                unitType.isLabor -> {
                    LABOR
                }

                else -> throw RuntimeException("Invalid unit type: $unitType")
            }
        }
    }
}
