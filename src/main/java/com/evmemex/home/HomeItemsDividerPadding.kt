/*
 * Gives the divider's left and right inset for each home list child. Task items get a double
 * default margin on the left and a default margin on the right. Every other item gets zero on both
 * sides. The adapter position is ignored.
 */
package com.evmemex.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.bindDimenPixelSize
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.SimpleViewHolder

/**
 * Each child's holder must be a SimpleViewHolder or the cast throws. Both dimension delegates are
 * declared inside the lambda, so they are set up again on every call.
 */
internal val HomeItemsDividerPadding: (view: View, parent: RecyclerView, childAdapterPosition: Int) -> DividerDecoration.ChildPadding =
    { view, parent, _ ->
        val paddingLeft by bindDimenPixelSize(com.evmemex.jobs.R.dimen.default_margin_double)
        val paddingRight by bindDimenPixelSize(com.evmemex.invoice2goplus.R.dimen.default_margin)

        val holder = parent.getChildViewHolder(view)
        val item = (holder as SimpleViewHolder<*, *>).item
        val padding = if (item is HomeItem.TaskItem) DividerDecoration.ChildPadding(paddingLeft, paddingRight)
            else DividerDecoration.ChildPadding(0, 0)

        padding
    }
