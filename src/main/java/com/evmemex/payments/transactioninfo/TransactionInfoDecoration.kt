/*
 * Draws list dividers for the transaction info screen by giving DividerDecoration two per-child
 * lambdas. The first picks which divider edges to draw as a bitmask, and the second picks the
 * divider's padding. Both get the item through the child's view holder, cast to SimpleViewHolder2
 * with its item cast to TransactionInfoItem. Either cast throws if the list holds anything else.
 */
package com.evmemex.payments.transactioninfo

import android.content.Context
import com.evmemex.bindDimen
import com.evmemex.invoice2goplus.R
import com.evmemex.number.BitMask
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.SimpleViewHolder2

class TransactionInfoDecoration(context: Context) :
    DividerDecoration(
        context,
        R.drawable.bg_rebar_divider,
        // Which divider edges to draw for each child
        { child, parent, i ->
            val holder = parent.getChildViewHolder(child) as SimpleViewHolder2<*>
            /**
             * i is compared with parent.childCount, the number of attached views, so this matches
             * the last attached child rather than the last adapter item.
             */
            when {
                // The last child gets only a bottom edge, whatever its item type would otherwise
                // choose.
                i == parent.childCount - 1 -> DividerDecoration.DrawMode.BOTTOM.toBitMask()

                else -> {
                    when (val item = holder.item as TransactionInfoItem) {
                        is TransactionInfoItem.SectionItem -> {
                            when (item.type) {
                                // Action sections get a divider above them, and all other section
                                // types get none.
                                TransactionInfoItem.SectionItem.Type.ACTION -> DividerDecoration.DrawMode.TOP.toBitMask()
                                else -> BitMask.none
                            }
                        }

                        is TransactionInfoItem.ActionItem -> {
                            // There is no else branch here, so a new ActionItem type must get a
                            // case here and in the padding lambda.
                            when (item.type) {
                                is TransactionInfoItem.ActionItem.Type.Client,
                                is TransactionInfoItem.ActionItem.Type.Document -> BitMask.none
                                is TransactionInfoItem.ActionItem.Type.FeePassThrough -> DividerDecoration.DrawMode.BOTTOM.toBitMask()
                            }
                        }
                        is TransactionInfoItem.TransactionTotalItem -> DividerDecoration.DrawMode.BOTTOM.toBitMask()
                        else -> BitMask.none
                    }
                }
            }
        },
        // Padding of the divider for each child
        { child, parent, position ->
            val childMargin by bindDimen(com.evmemex.jobs.R.dimen.transaction_info_sub_item_margin)
            val holder = parent.getChildViewHolder(child) as SimpleViewHolder2<*>
            when (val item = holder.item as TransactionInfoItem) {
                is TransactionInfoItem.ActionItem -> when (item.type) {
                    is TransactionInfoItem.ActionItem.Type.FeePassThrough -> getChildPadding(childMargin.toInt())
                    is TransactionInfoItem.ActionItem.Type.Client -> NO_PADDING
                    is TransactionInfoItem.ActionItem.Type.Document -> NO_PADDING
                }

                is TransactionInfoItem.TransactionItem -> getChildPadding(childMargin.toInt())
                is TransactionInfoItem.TransactionTotalItem -> getChildPadding(childMargin.toInt())
                is TransactionInfoItem.TransactionFooter -> NO_PADDING
                else -> NO_PADDING
            }
        }
    ) {

    companion object {
        /**
         * Shared instance with zero on all four sides.
         */
        val NO_PADDING = DividerDecoration.ChildPadding(0, 0, 0, 0)

        /**
         * The margin goes on the first two sides only. For example, a margin of 16 gives
         * ChildPadding(16, 16, 0, 0).
         */
        internal fun getChildPadding(childMargin: Int): DividerDecoration.ChildPadding {
            return DividerDecoration.ChildPadding(childMargin, childMargin, 0, 0)
        }
    }
}
