/*
 * Builds the three text lines shown for a product in a list, with a null product giving empty
 * text.
 */
@file:JvmName("ProductUtils")

package com.evmemex.items

import com.evmemex.StringInfo
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.jobs.R

/**
 * With code "A1" and name "Bolt", showing codes gives "A1 - Bolt", while a blank code drops both
 * the code and the separator.
 */
fun Product?.formatListDisplayFirstLine(showProductCode: Boolean): CharSequence {
    val product = this ?: return ""
    val showCode = showProductCode && !product.content.code.isNullOrBlank()
    val showName = !product.content.name.isNullOrBlank()
    return buildString {
        if (showCode)
            append(product.content.code ?: "")
        if (showCode && showName) {
            append(" - ")
        }
        append(product.name ?: "")
    }
}

fun Product?.formatListDisplaySecondLine(): CharSequence {
    return this?.description ?: ""
}

/**
 * The unit label is added only when the flag is set and the unit is parts or labor, giving the
 * total, a dash, then the label; otherwise the total stands alone.
 */
fun Product?.formatListDisplayThirdLine(showPartsAndLabor: Boolean): CharSequence {
    val totalPrice = formatTotal()

    val partsLabor = formatPartsLabor(showPartsAndLabor)
    return if(showPartsAndLabor && partsLabor != null) {
        "$totalPrice - $partsLabor"
    } else totalPrice
}

fun Product?.formatTotal(): String {
    return displayTextAsMoney(this?.content?.rate, this?.content?.currencyCode)
}

/**
 * Null for a null product, a cleared flag, or a unit that is neither parts nor labor.
 */
fun Product?.formatPartsLabor(separatePartsLabor: Boolean): CharSequence? {
    val product = this
    return if (product == null || !separatePartsLabor)
        null
    else {
        if (product.content.unitType.isParts)
            StringInfo(R.string.product_unit_type_parts)
        else if (product.content.unitType.isLabor)
            StringInfo(R.string.product_unit_type_labor)
        else
            null
    }
}
