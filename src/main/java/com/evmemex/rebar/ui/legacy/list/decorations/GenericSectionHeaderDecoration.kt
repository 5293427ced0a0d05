/*
 * Draws a section header over every visible row that has header data, after the base decoration's
 * own drawing pass. For TOP, START and END placements the header begins at the row's top minus its
 * binding draw point, so it sits above the row. For BOTTOM it begins at the row's bottom edge.
 */
package com.evmemex.rebar.ui.legacy.list.decorations

import android.graphics.Canvas
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.rebar.ui.decorators.BasicSectionHeaderDecoration

open class GenericSectionHeaderDecoration<DataType : Any,
        HeaderData : Any, HeaderBinding : ViewDataBinding>
constructor(@LayoutRes layoutId: Int,
            renderHeader: HeaderBinding.(HeaderData?) -> Unit)
    : BaseGenericSectionHeaderDecoration<DataType, HeaderData, HeaderBinding>(layoutId, renderHeader) {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // A list with no item animator counts as not animating, so its headers are always drawn.
        // Returning true from drawImmediately also keeps headers drawing while animations run.
        if (parent.itemAnimator?.isRunning != true || drawImmediately()) {
            for (i in 0 until parent.childCount) {
                val view = parent.getChildAt(i)
                view.getHeaderData()?.let { headerData ->
                    val headerTopY = when (headerPlacement) {
                        BasicSectionHeaderDecoration.Direction.TOP,
                        BasicSectionHeaderDecoration.Direction.START,
                        BasicSectionHeaderDecoration.Direction.END -> view.top.toFloat() - view.getBindingDrawPoint()
                        BasicSectionHeaderDecoration.Direction.BOTTOM -> view.bottom.toFloat()
                    }

                    drawBindingWithOffset(headerData, headerTopY, c, parent)
                }
            }
        }
    }

    open fun drawImmediately() = false

}
