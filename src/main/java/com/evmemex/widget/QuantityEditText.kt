package com.evmemex.widget

import android.content.Context
import android.util.AttributeSet
import com.evmemex.utils.NumberFormats
import io.reactivex.Observable
import java.math.BigDecimal
import java.text.NumberFormat

/**
 * Edit text for quantity fields. Changes are read as long values and scaled back by
 * [maxFractionDigits] to get the decimal value.
 */
class QuantityEditText(context: Context, attrs: AttributeSet) : NumberFormatEditText<Double>(context, attrs) {

    /**
     * The preview has no app formatter setup, so it falls back to the default locale formatter.
     */
    init {
        val formatter = if (isInEditMode) {
            // Plain formatter for the layout preview
            NumberFormat.getInstance()
        } else {
            NumberFormats.QUANTITY_EDIT
        }
        updateFormatter(formatter)
    }

    fun setNumberValue(value: Double) {
        // BigDecimal(Double) keeps the exact binary value of the double, not its shortest decimal
        // form.
        setNumberValue(BigDecimal(value))
    }

    override fun valueChanges(distinct: Boolean): Observable<Double> {
        // Undo the long scaling, e.g. with maxFractionDigits 2 the long 1250 becomes 12.5.
        return longValueChanges(distinct)
                .map { BigDecimal(it).movePointLeft(maxFractionDigits).toDouble() }
    }

}
