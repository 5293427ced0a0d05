/*
 * Provides a list decoration that draws a top divider above section headers in the job form. The
 * draw mode is chosen per child from the item that child's view holder carries.
 */
package com.evmemex.jobs.common

import android.content.Context
import com.evmemex.jobs.R
import com.evmemex.jobs.pages.create.feature.JobsFormItem
import com.evmemex.number.BitMask
import com.evmemex.utils.getChildSimpleViewHolder2
import com.evmemex.widget.DividerDecoration

object Decorators {

  class SectionTitleDecorator(context: Context) : DividerDecoration(
      context = context,
      dividerResId = R.drawable.bg_rebar_divider,
      childDrawMode = {child, parent, _ ->
        parent.getChildSimpleViewHolder2<JobsFormItem>(child)?.let { vh ->
          val item = vh.item as JobsFormItem
          if (item is JobsFormItem.Header) {
            when (item.section) {
              // The Client section header gets no divider, while every other section header gets
              // TOP.
              JobsFormItem.Types.Section.Client -> BitMask.none

              else -> DividerDecoration.DrawMode.TOP.toBitMask()
            }
          } else {
            // Rows that are not headers, and children with no matching view holder, draw nothing.
            BitMask.none
          }
        } ?: BitMask.none
      },
      childPadding = { _, _, _ -> DividerDecoration.ChildPadding(0, 0) }
  )
}
