/*
 * Combines several section header decorations into one RecyclerView decoration. Each part gets its
 * index as identifier, and the sticky parts are kept in a separate list so their stick points can
 * be stacked. Offsets are summed along each part's header direction and maxed on the other sides.
 * Drawing runs in reverse order, and a sticky-point change emitted by any sticky part is pushed on
 * to the sticky parts after it.
 */
package com.evmemex.widget

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evmemex.rebar.ui.decorators.BasicSectionHeaderDecoration
import com.evmemex.rebar.ui.legacy.list.decorations.BaseGenericSectionHeaderDecoration2
import com.evmemex.rebar.ui.legacy.list.decorations.GenericStickySectionHeaderDecoration2

import io.reactivex.Observable

import kotlin.math.max

class CompositeGenericSectionHeaderDecoration(
        vararg sectionHeaderDecorations: BaseGenericSectionHeaderDecoration2<*, *, *>
): RecyclerView.ItemDecoration() {

    private val decorations = sectionHeaderDecorations.toList()
    /**
     * Keeps the order of decorations, so identifiers ascend along this list, which the update loop
     * relies on.
     */
    private val stickyDecorations = decorations.filterIsInstance<GenericStickySectionHeaderDecoration2<*, *, *>>()

    init {
        // The sticky-point update below finds the next sticky decoration by identifier order.
        decorations.forEachIndexed { index, decoration ->
            decoration.decorationIdentifier = index
        }
        // Must run after the identifiers are set, since each emission is matched against them.
        bindStickyPointUpdate()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val bounds = Rect()

        var topStickPoint = 0F
        // Example: sticky TOP parts with tops 50 and 30 give outRect.top 80, and the second one,
        // if its stick point is still 0, sticks at 50 below the first.
        decorations.forEach { decoration ->
            if (decoration is GenericStickySectionHeaderDecoration2<*, *, *>) {
                // A stick point of 0 counts as unset, so a value already set by an update is kept.
                if (decoration.headerStickPoint == 0F) {
                    decoration.headerStickPoint = topStickPoint
                }
            }

            decoration.getItemOffsets(bounds, view, parent, state)

            outRect.left = when(decoration.headerPlacement) {
                BasicSectionHeaderDecoration.Direction.START -> outRect.left + bounds.left
                else -> max(outRect.left, bounds.left)
            }
            outRect.top = when(decoration.headerPlacement) {
                BasicSectionHeaderDecoration.Direction.TOP -> {
                    if (decoration is GenericStickySectionHeaderDecoration2<*, *, *>) {
                        topStickPoint += bounds.top
                    }
                    outRect.top + bounds.top
                }
                else -> max(outRect.top, bounds.top)
            }
            outRect.right = when(decoration.headerPlacement) {
                BasicSectionHeaderDecoration.Direction.END -> outRect.right + bounds.right
                else -> max(outRect.right, bounds.right)
            }
            outRect.bottom = when(decoration.headerPlacement) {
                BasicSectionHeaderDecoration.Direction.BOTTOM -> outRect.bottom + bounds.bottom
                else -> max(outRect.bottom, bounds.bottom)
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // Reverse order draws the first decoration last, so it appears over the others.
        for (i in decorations.size - 1 downTo 0) {
            decorations[i].onDrawOver(canvas, parent, state)
        }
    }

    @SuppressLint("CheckResult")
    private fun bindStickyPointUpdate() {
        val multiple = stickyDecorations
                .map { decoration ->
                    decoration.stickyPointUpdates()
                }
        Observable.merge(multiple)
                .subscribe{ (decorationId, updatedStickPoint) ->
                    var updatedStickPointMultiplier = 0F
                    var originalStickPointMultiplier = 0F
                    var nextFound = false

                    // Move the next decoration's stick point and shift all later ones by the same delta
                    stickyDecorations.forEach { decoration ->
                        when {
                            decoration.decorationIdentifier == decorationId -> {
                                // The target for the next sticky decoration is the emitter's own
                                // stick point plus the emitted value.
                                updatedStickPointMultiplier = decoration.headerStickPoint + updatedStickPoint
                            }
                            // If the emitter is the last sticky decoration, neither branch below
                            // matches and nothing moves.
                            decoration.decorationIdentifier > decorationId && !nextFound -> {
                                nextFound = true
                                // This delta is applied to every later decoration. Example: points
                                // 0, 50 and 80 with an emission of 20 from the first give target
                                // 20 and delta -30, leaving 0, 20 and 50.
                                originalStickPointMultiplier = updatedStickPointMultiplier - decoration.headerStickPoint
                                decoration.headerStickPoint = updatedStickPointMultiplier
                            }
                            decoration.decorationIdentifier > decorationId -> {
                                decoration.headerStickPoint += originalStickPointMultiplier
                            }
                        }
                    }
                }
    }
}
