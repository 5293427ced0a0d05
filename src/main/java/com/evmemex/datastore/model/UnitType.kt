/*
 * Enumerates product unit types, each with a Gson JSON name, a label string resource and a
 * parts-or-labor flag exposed as isParts and isLabor.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.R

enum class UnitType(
    parts: Boolean,
    val label: Int
) {

    @SerializedName("parts") PARTS(true, R.string.product_unit_type_none),
    @SerializedName("labor") LABOR(false, R.string.product_unit_type_none),
    @SerializedName("labor_days") DAYS(false, R.string.product_unit_type_days),
    @SerializedName("labor_hours") HOURS(false, R.string.product_unit_type_hours);

    val isParts = parts
    val isLabor = !parts

    /**
     * DAYS and HOURS match each other and LABOR; PARTS matches only itself.
     */
    fun productTypeEquals(otherType: UnitType) = isParts == otherType.isParts

    companion object
}
