/*
 * Draws section headers and pins the current section's header at headerStickPoint. The pinned
 * header is pushed up as the next header arrives. Each pass runs only when no item animation is
 * running and walks the rows in child order. The first row spanning the stick point picks the
 * pinned header, and headers below the stick point are drawn inline. drawStickyHeader then draws
 * the pinned header last, over the others.
 */
package com.evmemex.rebar.ui.legacy.list.decorations

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evmemex.rebar.ui.decorators.BasicSectionHeaderDecoration
import com.evmemex.utils.getChildSimpleViewHolder2
import com.evmemex.widget.SimpleAdapter2
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.math.min

open class GenericStickySectionHeaderDecoration2<DataType : Any,
        HeaderData : Any, HeaderBinding : ViewBinding>
constructor(onCreateViewBinding: (ViewGroup) -> HeaderBinding,
            renderHeader: HeaderBinding.(HeaderData?) -> Unit)
    : BaseGenericSectionHeaderDecoration2<DataType, HeaderData, HeaderBinding>(onCreateViewBinding, renderHeader) {

    /**
     * Kept across frames; only assignStickyHeader changes it.
     */
    private var stickyHeader: HeaderData? = null
    private var stickyHeaderHeight: Float = 0f
    private val stickyPointUpdateSubject = PublishSubject.create<Pair<Int, Float>>()

    /**
     * Y offset in the list where headers pin; 0 is the list's top edge.
     */
    var headerStickPoint: Float = 0f

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        if (parent.itemAnimator?.isRunning != true) {
            var nextPossibleHeaderYPos: Float? = null
            var isStickyHeaderAssigned = false

            for (i in 0 until parent.childCount) {
                val view = parent.getChildAt(i)
                val headerData = view.getHeaderData()
                val headerTopDrawPoint = (headerData?.let { view.getBindingDrawPoint() } ?: 0).toFloat()

                // Rows without header data, or placements other than TOP, use the row's own top.
                val headerTopY = if (headerData != null &&
                            headerPlacement == BasicSectionHeaderDecoration.Direction.TOP
                ) {
                    // adjusting position so we can trigger sticky header when at visible at top
                    view.top.toFloat() - headerTopDrawPoint
                } else {
                    view.top.toFloat()
                }

                // Only the first row spanning the stick point picks the sticky header. With stick
                // point 0, a row from -30 to 50 qualifies. If no row qualifies, the previous
                // frame's header stays.
                if (!isStickyHeaderAssigned && headerTopY <= headerStickPoint && view.bottom > headerStickPoint) {
                    assignStickyHeader(view, parent)
                    isStickyHeaderAssigned = true
                }

                if (headerData != null) {
                    if (headerTopY >= headerStickPoint) {
                        drawBindingWithOffset(headerData, headerTopY, c, parent)
                    }

                    if (nextPossibleHeaderYPos == null && headerTopY >= headerStickPoint) {
                        nextPossibleHeaderYPos = view.top.toFloat() - view.getTotalHeaderHeight()

                        // The incoming header overlaps the pinned one, so the overlap is reported
                        // with this decoration's identifier.
                        if (nextPossibleHeaderYPos < (headerStickPoint + stickyHeaderHeight)) {
                            stickyPointUpdateSubject.onNext(decorationIdentifier to view.getHeaderHeight().toFloat())
                        }
                    }
                }
            }

            drawStickyHeader(nextPossibleHeaderYPos, parent, c)
        }
    }

    private fun assignStickyHeader(view: View, parent: RecyclerView) {
        val viewHolder = parent.getChildSimpleViewHolder2<DataType>(view)

        if (viewHolder != null) {
            val headerTopDrawPoint = view.getBindingDrawPoint()
            val viewHolderPosition = viewHolder.adapterPosition

            // The first row, with its header still below the stick point, has nothing to pin. A
            // holder without an adapter position can't be looked up either. Both cases clear the
            // header.
            if ((viewHolderPosition == 0 && (view.top.toFloat() - headerTopDrawPoint) > headerStickPoint) ||
                viewHolderPosition == RecyclerView.NO_POSITION
            ) {
                stickyHeader = null
                stickyHeaderHeight = 0f
            } else {
                val adapter = parent.adapter as SimpleAdapter2<DataType>
                val nextData = adapter.data[viewHolderPosition]

                stickyHeader = nextData?.let { headerProvider.invoke(it, viewHolderPosition, adapter) }
                stickyHeaderHeight = stickyHeader?.let { getBindingHeightFor(it, parent) }?.toFloat() ?: 0f
            }
        }
    }

    private fun drawStickyHeader(incomingHeaderYPos: Float?, parent: RecyclerView, c: Canvas) {
        stickyHeader?.let { header ->
            val headerYOffset = incomingHeaderYPos?.let {
                updateBindingFor(header, parent)
                // Example: stick point 100, header bottom 60, incoming header at 130 gives
                // min(100, 130 - 160) = -30. The header is drawn at 70.
                min(headerStickPoint, incomingHeaderYPos - (headerStickPoint + binding.root.bottom))
            } ?: headerStickPoint

            drawBindingWithOffset(header, min(headerStickPoint, headerStickPoint + headerYOffset), c, parent)
        }
    }

    /**
     * Emits during drawing without replay, so subscribers see only later overlaps.
     */
    fun stickyPointUpdates(): Observable<Pair<Int, Float>> =
        stickyPointUpdateSubject.hide().share()

}
