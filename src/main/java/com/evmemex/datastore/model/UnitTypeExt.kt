/*
 * Lists unit types for selection: with partsAndLabor set, only the group sharing groupSelection's
 * parts flag; otherwise PARTS, DAYS and HOURS, without LABOR.
 */
package com.evmemex.datastore.model

fun UnitType.Companion.listForUi(partsAndLabor: Boolean, groupSelection: UnitType) =
    if (partsAndLabor) {
        if (groupSelection.isParts) listOf(UnitType.PARTS)
        else listOf(UnitType.LABOR, UnitType.DAYS, UnitType.HOURS)
    } else listOf(UnitType.PARTS, UnitType.DAYS, UnitType.HOURS)

fun UnitType.Companion.productTypeListForUi() = listOf(UnitType.PARTS, UnitType.LABOR)
