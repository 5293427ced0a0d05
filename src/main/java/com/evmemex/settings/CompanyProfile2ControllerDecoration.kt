/*
 * Decides, per list row, whether to draw a bottom divider: only when the next attached row holds a
 * Heading and the current item does not opt out through NoDecoration.skipDecorationAfter. In every
 * other case no mode is set.
 */
package com.evmemex.settings

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evmemex.number.BitMask
import com.evmemex.settings.types.Heading
import com.evmemex.settings.types.NoDecoration
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.SimpleViewHolder

internal object CompanyProfile2ControllerDecoration : ((View, RecyclerView, Int) -> BitMask) {
    override fun invoke(child: View, parent: RecyclerView, position: Int): BitMask {
        // Position is used as a child index, so with 5 children, index 3 has a row after it and
        // index 4 never gets a divider.
        val hasItemAfter = position < parent.childCount - 1
        val holder = parent.getChildViewHolder(child) as SimpleViewHolder<*, *>
        val nextIsHeading = hasItemAfter &&
            (parent.getChildViewHolder(parent.getChildAt(position + 1)) as SimpleViewHolder<*, *>).item is Heading
        // An item that is not NoDecoration gives null here, which counts as not skipping.
        return if (nextIsHeading &&
            (holder.item as? NoDecoration)?.skipDecorationAfter != true
        ) {
            DividerDecoration.DrawMode.BOTTOM.toBitMask()
        } else {
            BitMask.none
        }
    }
}
