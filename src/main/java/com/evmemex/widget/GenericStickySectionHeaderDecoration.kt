/*
 * Draws section headers over a RecyclerView's children and pins one header at headerStickPoint
 * while its section scrolls under it. Each onDrawOver pass walks the visible children from first
 * to last and works out each child's header y. The first child that straddles the stick point
 * chooses the pinned header data through assignStickyHeader. Headers at or below the stick point
 * are drawn in place, and the first of them is kept as the incoming header, whose position lets
 * drawStickyHeader push the pinned header up. stickyHeader and stickyHeaderHeight persist across
 * frames and change only when a child straddles the stick point.
 */
package com.evmemex.widget

import android.graphics.Canvas
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.Pair
import kotlin.math.min

open class GenericStickySectionHeaderDecoration<DataType, HeaderData, HeaderBinding : ViewDataBinding>(
    layoutId: Int,
    renderHeader: (viewBinding: HeaderBinding, headerData: HeaderData) -> Unit
) : BaseGenericSectionHeaderDecoration<DataType, HeaderData, HeaderBinding>(layoutId, renderHeader) {

    private val stickyPointUpdateSubject = PublishSubject.create<Pair<Int, Float>>()
    /**
     * Y offset in parent coordinates where the header pins; it is compared against child tops and
     * bottoms on every draw, and 0 means the top edge.
     */
    var headerStickPoint: Float = 0f
    private var stickyHeader: HeaderData? = null
    private var stickyHeaderHeight: Float = 0f

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // No section or sticky header is drawn in a frame where an item animation runs, so headers
        // do not jump with moving children.
        if (parent.itemAnimator?.isRunning ?: false) return
        var incomingHeaderYPos: Float? = null
        var stickyHeaderAssigned = false
        for (i in 0 until parent.childCount) {
            val childAtPosition = parent.getChildAt(i)
            val headerDataForChild = childAtPosition.headerData
            val dataBindingHeight: Float = headerDataForChild?.run {
                childAtPosition.bindingDrawPoint.toFloat()
            } ?: 0f

            //adjust normal sectionHeader position
            val headerDrawYPos =
                when {
                    // With TOP placement the header sits above the child, so a child at top 200
                    // with draw point 48 gets its header drawn at 152.
                    headerDataForChild != null && headerPlacement == Direction.TOP -> {
                        childAtPosition.top - dataBindingHeight
                    }
                    headerDataForChild != null -> {
                        childAtPosition.top.toFloat()
                    }
                    else -> childAtPosition.top.toFloat()
                }

            //get headerData for sticky header
            if (!stickyHeaderAssigned && headerDrawYPos <= headerStickPoint && childAtPosition.bottom > headerStickPoint) {
                // Only the first child whose header top is at or above the stick point and whose
                // bottom is below it chooses the header; with stick point 0, a header at -30 and a
                // child bottom of 120 qualify.
                stickyHeaderAssigned = true
                assignStickyHeader(childAtPosition, parent)
            }

            //draw sectionHeaders
            if (headerDataForChild != null) {
                // Headers that have scrolled past the stick point are skipped here because the
                // pinned header covers that spot.
                if (headerDrawYPos >= headerStickPoint) {
                    drawBindingWithOffset(headerDataForChild, headerDrawYPos, canvas, parent)
                }
                if (incomingHeaderYPos == null && headerDrawYPos >= headerStickPoint) {
                    // The first header at or below the stick point is the incoming one that will
                    // push the pinned header upward.
                    incomingHeaderYPos = (childAtPosition.top - (childAtPosition.totalHeaderHeight)).toFloat()
                    if (incomingHeaderYPos < headerStickPoint + stickyHeaderHeight) {
                        // Emits when the incoming header reaches the pinned header's area, i.e.
                        // when it starts to overlap.
                        stickyPointUpdateSubject.onNext(decorationIdentifier to childAtPosition.headerHeight.toFloat())
                    }
                }
            }
        }
        // Runs after the loop so the pinned header is painted over the section headers drawn
        // above.
        drawStickyHeader(incomingHeaderYPos, parent, canvas)
    }

    /**
     * Clears the pinned header when the first item's header is still below the stick point or the
     * holder has no adapter position (&& binds tighter than ||); otherwise asks headerProvider for
     * that item's header and measures it. A child that is not a SimpleViewHolder leaves the
     * previous state unchanged.
     */
    private fun assignStickyHeader(child: View, parent: RecyclerView) {
        parent.getChildSimpleViewHolder<DataType, HeaderBinding>(child)?.run {
            val drawPoint = child.bindingDrawPoint
            if (adapterPosition == 0 && child.top - drawPoint > headerStickPoint || adapterPosition == RecyclerView.NO_POSITION) {
                stickyHeader = null
                stickyHeaderHeight = 0f
            } else {
                @Suppress("UNCHECKED_CAST")
                val tmpAdapter = parent.adapter as SimpleAdapter<DataType, *>
                // A null data item yields no header and a height of 0.
                stickyHeader = tmpAdapter.data[adapterPosition]?.let {
                    headerProvider(it, adapterPosition, tmpAdapter)
                }
                stickyHeaderHeight = if (stickyHeader != null) {
                    stickyHeader?.let { getBindingHeightFor(it, parent).toFloat() } ?: 0f
                } else {
                    0f
                }
            }
        }
    }

    /**
     * With no incoming header it pins at the stick point. Otherwise, with stick 0 and root bottom
     * 50, an incoming header at 30 gives min(0, -20) = -20, so the pinned header moves up 20; at
     * 80 it gives min(0, 30) = 0 and stays pinned.
     */
    private fun drawStickyHeader(incomingHeaderYPos: Float?, parent: RecyclerView, canvas: Canvas) {
        stickyHeader?.let {
            val yPosition =
                if (incomingHeaderYPos != null) {
                    // Runs first so binding.root.bottom is read after the binding is updated for
                    // this header.
                    updateBindingFor(it, parent)
                    min(
                        headerStickPoint,
                        incomingHeaderYPos - (headerStickPoint + binding.root.bottom)
                    )
                } else {
                    headerStickPoint
                }
            val boundedYPosition = min(headerStickPoint, yPosition + headerStickPoint)
            drawBindingWithOffset(it, boundedYPosition, canvas, parent)
        }
    }

    /**
     * hide() keeps callers from emitting into the subject, and share() lets subscribers use one
     * upstream subscription; only emissions after subscribing arrive.
     */
    fun stickyPointUpdates(): Observable<Pair<Int, Float>> = stickyPointUpdateSubject.hide().share()
}
