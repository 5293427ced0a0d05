/*
 * Holds the inputs for a date-picker component: its hint, an optional action image, enabled flags
 * and a nested set of picker settings.
 */
package com.evmemex.rebar.ui.components.cells

import com.google.android.material.datepicker.CalendarConstraints
import com.evmemex.I2GDateTypeAdapter
import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.ImageSource
import java.text.SimpleDateFormat
import java.util.Date

data class DatePickerData(
    val hint: CharSequence,
    val pickerData: PickerData = PickerData(),
    val actionImage: ImageSource? = null,
    val enabled: Boolean = true,
    val enabledActionImage: Boolean = false
) : ComponentDataType {
    /**
     * currentDate defaults to the moment of construction, so each default PickerData holds a
     * different instant.
     */
    data class PickerData(
        val currentDate: Date = Date(),
        val showHint: Boolean = true,
        val formatter: SimpleDateFormat = I2GDateTypeAdapter.timeZoneLessDateFormat,
        val validator: CalendarConstraints.DateValidator? = null
    )
}
