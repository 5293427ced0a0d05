/*
 * Label-value cell for the total row of transaction info. It differs from the breakdown cell only
 * in the style it passes.
 */
package com.evmemex.rebar.ui.widgets.payments.transactioninfo

import android.content.Context
import android.util.AttributeSet
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.cells.BasicStaticLabelValueCell

class TransactionInfoTotalLabelValue @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : BasicStaticLabelValueCell(context, attributeSet, R.style.Style_Cell_StaticLabelValue_Total)
