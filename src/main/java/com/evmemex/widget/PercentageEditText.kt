/*
 * An edit field for percentages that uses NumberFormats.PERCENTAGE_TAX_EDIT, formats the typed
 * number divided by 100, and maps the published Long back to a Double.
 */
package com.evmemex.widget

import android.content.Context
import android.util.AttributeSet
import com.evmemex.utils.NumberFormats
import io.reactivex.Observable
import java.math.BigDecimal

class PercentageEditText constructor(
    context: Context,
    attrs: AttributeSet?
) : NumberFormatEditText<Double>(context, attrs) {
    init {
        updateFormatter(NumberFormats.PERCENTAGE_TAX_EDIT)
    }

    override fun preFormat(value: BigDecimal): BigDecimal {
        return value.movePointLeft(2).let {
            super.preFormat(it)
        }
    }

    fun setNumberValue(value: Double) {
        setNumberValue(BigDecimal(value))
    }

    override fun valueChanges(distinct: Boolean): Observable<Double> =
        longValueChanges(distinct).map {
            // Reverses the scaling in setNumberValue: 1550 with 2 fraction digits gives 15.5.
            BigDecimal(it).movePointLeft(maxFractionDigits).toDouble()
        }
}
