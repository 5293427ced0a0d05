/*
 * Label-value cell for breakdown rows of transaction info. It only passes the breakdown style to
 * BasicStaticLabelValueCell.
 */
package com.evmemex.rebar.ui.widgets.payments.transactioninfo

import android.content.Context
import android.util.AttributeSet
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.cells.BasicStaticLabelValueCell

class TransactionInfoBreakdownLabelValue @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : BasicStaticLabelValueCell(context, attributeSet, R.style.Style_Cell_StaticLabelValue_Breakdown)
