/*
 * Draws section headers on top of a RecyclerView's children after normal drawing. For each visible
 * child that carries headerData, it picks a vertical position from headerPlacement and passes it
 * to drawBindingWithOffset.
 */
package com.evmemex.widget

import android.graphics.Canvas

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class GenericSectionHeaderDecoration<DataType, HeaderData, HeaderBinding : ViewDataBinding>(
    layoutId: Int,
    renderHeader: HeaderBinding.(HeaderData) -> Unit
) : BaseGenericSectionHeaderDecoration<DataType, HeaderData, HeaderBinding>(layoutId, renderHeader) {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // While an item animator is running, no headers are drawn. They return on the first draw
        // after it goes idle.
        if (parent.itemAnimator == null || parent.itemAnimator?.isRunning == false) {
            (0 until parent.childCount)
                .forEach {
                    val child = parent.getChildAt(it)

                    child.headerData?.let {
                        val position: Float =
                            when (headerPlacement) {
                                // TOP, START and END place the header above the child's top,
                                // offset by bindingDrawPoint. BOTTOM places it at the child's
                                // bottom edge.
                                Direction.TOP, Direction.START, Direction.END -> {
                                    child.top.toFloat() - child.bindingDrawPoint
                                }
                                Direction.BOTTOM -> {
                                    child.bottom.toFloat()
                                }
                            }
                        drawBindingWithOffset(it, position, c, parent)
                    }
                }
        }
    }
}
