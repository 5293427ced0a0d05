/*
 * Lets a nullable unit type convert to ItemType, keeping null.
 */
package com.evmemex.items

import com.evmemex.datastore.model.UnitType

val UnitType?.asItemType
    get() = if (this != null) ItemType.fromUnitType(this) else null
