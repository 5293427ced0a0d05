/*
 * Chooses, for each row of a list of I2gMoneyDetailsItem, whether to draw the rebar divider, and
 * always uses zero child padding.
 */
package com.evmemex.payments.i2gmoney.banking

import android.content.Context
import com.evmemex.invoice2goplus.R
import com.evmemex.number.BitMask
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.SimpleViewHolder2

class BankingDetailsDecorators(context: Context) : DividerDecoration(
    context,
    R.drawable.bg_rebar_divider,
    { view, parent, _ ->
        val item = (parent.getChildViewHolder(view) as SimpleViewHolder2<*>).item as I2gMoneyDetailsItem
        /**
         * Only Section rows can get a divider, drawn on top; every other item draws none.
         */
        when (item) {
            is I2gMoneyDetailsItem.Section -> when (item.text) {
                // The bank transfer details section gets no divider above it.
                R.string.evmemex_money_bank_transfer_details_label -> BitMask.none
                else -> DividerDecoration.DrawMode.TOP.toBitMask()
            }
            else -> BitMask.none
        }
    },
    { _, _, _ -> DividerDecoration.ChildPadding(0, 0) }
)
