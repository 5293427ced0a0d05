/*
 * Draws list dividers for the debit card page. Only Section and PhoneNumber rows get a divider
 * along their top edge, other rows get none, and no child gets padding.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.invoice2goplus.R
import com.evmemex.number.BitMask
import com.evmemex.payments.i2gmoney.banking.debitcard.DebitCardContract.DebitCardItem
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.SimpleViewHolder2

class DebitCardDecorators(
    context: Context
) : DividerDecoration(
    context = context,
    dividerResId = R.drawable.bg_rebar_divider,
    childDrawMode = { child: android.view.View, parent: RecyclerView, _: Int ->
        val viewHolder: SimpleViewHolder2<DebitCardItem> = parent.getChildViewHolder(child) as SimpleViewHolder2<DebitCardItem>
        val item = viewHolder.item

        when (item) {
            is DebitCardItem.Section -> DividerDecoration.DrawMode.TOP.toBitMask()
            is DebitCardItem.PhoneNumber -> DividerDecoration.DrawMode.TOP.toBitMask()
            else -> BitMask.none
        }
    }, childPadding = { _, _, _ ->
        DividerDecoration.ChildPadding(0, 0)
    }
)
