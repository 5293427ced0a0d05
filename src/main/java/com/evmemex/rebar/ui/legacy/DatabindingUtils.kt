/*
 * Data-binding adapters that let layout XML attributes fill the legacy cell views. Each turns
 * nullable attribute values into the cell's data object, substituting defaults for missing values,
 * and passes it to `onData`.
 */
package com.evmemex.rebar.ui.legacy

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.cells.ActionIconCellData
import com.evmemex.rebar.ui.components.cells.BasicActionIconCell
import com.evmemex.rebar.ui.components.cells.BasicStaticLabelValueCell
import com.evmemex.rebar.ui.components.cells.DefaultStackedCell
import com.evmemex.rebar.ui.components.cells.StackedCellData
import com.evmemex.rebar.ui.components.cells.StaticLabelValueData

/**
 * With `requireAll = false` either attribute alone triggers this adapter, and a missing or null
 * label becomes an empty string.
 */
@BindingAdapter(value = ["leftLabel", "rightLabel"], requireAll = false)
fun setStaticValueCellData(
    view: BasicStaticLabelValueCell,
    leftLabel: CharSequence?,
    rightLabel: CharSequence?,
) {
    view.onData(
        StaticLabelValueData(
            leftLabel = leftLabel ?: "",
            rightLabel = rightLabel ?: "",
        )
    )
}

@BindingAdapter("actionCellData")
fun setActionIconCellData(
    view: BasicActionIconCell,
    text: CharSequence?,
    @DrawableRes actionIconResId: Int?
) {
    // A null text skips the update entirely, so the cell keeps whatever it showed before.
    if (text == null) return

    view.onData(
        ActionIconCellData(
            text = text,
            iconSource = actionIconResId?.let { ImageSource.Resource(it) }
        )
    )
}


/**
 * `requireAll` defaults to true here, so the adapter runs only when all four attributes are
 * present. Null max-line values fall back to 2.
 */
@BindingAdapter("primaryText", "secondaryText", "primaryMaxLines", "secondaryMaxLines")
fun setPrimarySecondaryTextData(
    view: DefaultStackedCell,
    primaryText: CharSequence?,
    secondaryText: CharSequence?,
    primaryMaxLines: Int?,
    secondaryMaxLines: Int?,
) {
    if (primaryText == null) return

    view.onData(
        StackedCellData(
            titleText = primaryText,
            subtitleText = secondaryText ?: "",
            titleTextMaxLines = primaryMaxLines ?: 2,
            subtitleTextMaxLines = secondaryMaxLines ?: 2,
        )
    )
}
