/*
 * Draws one off-screen data-binding layout as a section header next to RecyclerView items,
 * grouping neighbouring items by the value headerProvider returns for each. getItemOffsets
 * compares each item's header value with its neighbour's to find where a group starts and reserves
 * space on the chosen side. It also records that header's data and height in the child view's
 * tags, keyed by decorationIdentifier so several decorations can share one child. updateBindingFor
 * renders, measures and lays out the shared binding and caches its size per header value;
 * drawBindingWithOffset and clicks both reuse that binding.
 */
package com.evmemex.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.evmemex.databinding.inflateBinding
import com.evmemex.network.R

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

open class BaseGenericSectionHeaderDecoration<DataType, HeaderData, HeaderBinding : ViewDataBinding>(
    @LayoutRes private val layoutId: Int,
    private val renderHeader: (HeaderBinding, HeaderData) -> Unit
) : RecyclerView.ItemDecoration() {

    /**
     * Inflated on first use and reused for every header, so it always shows the header value most
     * recently passed to updateBindingFor.
     */
    protected lateinit var binding: HeaderBinding
    /**
     * When true, every item with a non-null header value gets the offset, not only the first item
     * of its group.
     */
    protected open val keepSpaceOnEmptyHeader = false
    open val headerPlacement: Direction = Direction.TOP

    /**
     * The default returns null, so no item gets a header or any space. The equality of the
     * returned values decides group boundaries and keys the size cache.
     */
    protected open val headerProvider: (DataType, Int, SimpleAdapter<DataType, *>) -> HeaderData? = { _: DataType, _: Int, _: SimpleAdapter<DataType, *> ->
        null
    }

    /**
     * Keys this decoration's entries in the per-view tag maps, and bindingDrawPoint orders
     * decorations by this number.
     */
    var decorationIdentifier: Int = System.identityHashCode(this)

    /**
     * Keyed by header value, so values that compare equal share one measured size.
     */
    private val decorationsSizeCache = mutableMapOf<HeaderData, Size>()

    /**
     * Stored in a map inside the tag so each decoration on the same RecyclerView keeps its own
     * value on a child.
     */
    protected var View.headerHeight: Int
        get() = (getTag(R.id.item_header_height) as? MutableMap<Int, Int>)?.get(decorationIdentifier) ?: 0
        set(value) {
            setTag(R.id.item_header_height, ((getTag(R.id.item_header_height) as? MutableMap<Int, Int> ?: mutableMapOf()).apply {
                this[decorationIdentifier] = value
            }))
        }

    /**
     * Sums the heights every decoration recorded on this view, e.g. {5: 40, 9: 24} gives 64.
     */
    protected val View.totalHeaderHeight: Int
        get() = (getTag(R.id.item_header_height) as? MutableMap<Int, Int>)?.map { it.value }?.sum() ?: 0

    /**
     * Adds the heights recorded by decorations whose identifier is at least this one's, e.g. with
     * {5: 40, 9: 24}, decoration 5 gets 64 and decoration 9 gets 24. BOTTOM placement also adds
     * the view's own height, and a view with no map gives 0.
     */
    protected val View.bindingDrawPoint: Int
        get() {
            val uniqueHeightMap = (getTag(R.id.item_header_height) as? MutableMap<Int, Int>)?.toList()
                ?.fold(0){ accumulate, item -> accumulate + if(item.first >= decorationIdentifier) item.second else 0 }
                ?: return 0
            return if(headerPlacement == Direction.BOTTOM) uniqueHeightMap + height else uniqueHeightMap
        }

    protected var View.headerData: HeaderData?
        get() = (getTag(R.id.item_header_data) as? MutableMap<Int, HeaderData?>)?.get(decorationIdentifier)
        set(value) = setTag(
            R.id.item_header_data,
            ((getTag(R.id.item_header_data) as? MutableMap<Int, HeaderData?> ?: mutableMapOf()).apply {
                this[decorationIdentifier] = value
            })
        )

    private fun ensureBindingInflated(parent: ViewGroup) {
        if (!::binding.isInitialized) {
            binding = parent.layoutInflater.inflateBinding(layoutId, parent, false)
        }
    }

    protected fun getBindingHeightFor(data: HeaderData, parent: ViewGroup): Int {
        if (decorationsSizeCache.containsKey(data).not()) {
            updateBindingFor(data, parent)
        }
        return decorationsSizeCache[data]?.height ?: 0
    }

    protected fun getBindingWidthFor(data: HeaderData, parent: ViewGroup): Int {
        if (decorationsSizeCache.containsKey(data).not()) {
            updateBindingFor(data, parent)
        }
        return decorationsSizeCache[data]?.width ?: 0
    }

    /**
     * Rendering and measuring are skipped when the binding already shows this value.
     * executePendingBindings must run before measure so the size reflects the new data.
     */
    protected open fun updateBindingFor(data: HeaderData, parent: ViewGroup) {
        ensureBindingInflated(parent)
        if (binding.root.headerData != data) {
            renderHeader(binding, data)
            binding.executePendingBindings()

            binding.root.headerData = data

            // Top and bottom headers span exactly the parent width, while side headers measure
            // their own width.
            val widthMeasureSpec = when(this.headerPlacement){
                Direction.TOP, Direction.BOTTOM -> View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
                Direction.START, Direction.END -> View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            }

            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

            binding.root.measure(widthMeasureSpec, heightMeasureSpec)

            // TOP and BOTTOM lay out identically at y 0, so any vertical position comes from the
            // canvas translation in drawBindingWithOffset.
            when(headerPlacement){
                Direction.TOP -> binding.root.layout(
                    parent.left,
                    0,
                    parent.right,
                    binding.root.measuredHeight
                )
                Direction.BOTTOM -> binding.root.layout(
                    parent.left,
                    0,
                    parent.right,
                    binding.root.measuredHeight
                )
                Direction.START -> binding.root.layout(
                    0,
                    0,
                    binding.root.measuredWidth,
                    binding.root.measuredHeight
                )
                Direction.END -> binding.root.layout(
                    parent.right - binding.root.measuredWidth, //align right
                    0,
                    parent.right,
                    binding.root.measuredHeight
                )
            }
            decorationsSizeCache[data] = Size(binding.root.measuredWidth, binding.root.measuredHeight)
        }
    }

    /**
     * The offset moves the header only vertically, and save/restore keeps the translation from
     * affecting later drawing on the same canvas.
     */
    protected fun drawBindingWithOffset(header: HeaderData, offset: Float, canvas: Canvas, parent: RecyclerView) {
        updateBindingFor(header, parent)

        if (offset != 0f) {
            // layout + offset
            canvas.save()
            canvas.translate(0f, offset)
            binding.root.draw(canvas)
            canvas.restore()
        } else {
            binding.root.draw(canvas)
        }
    }

    /**
     * Tags are cleared first because recycled views would otherwise keep values from the item they
     * showed before.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        view.headerData = null
        view.headerHeight = 0

        // Items without a holder or an adapter position keep zero offsets and cleared tags.
        val holder = parent.getChildSimpleViewHolder<DataType, ViewDataBinding>(view) ?: return

        val adapterPosition = holder.adapterPosition
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }

        @Suppress("UNCHECKED_CAST")
        val adapter = parent.adapter as SimpleAdapter<DataType, *>
        val items = adapter.data

        val item = items[adapterPosition]
        val header = headerProvider(item, adapterPosition, adapter)

        // True when the item starts its group, meaning the neighbour is missing or has a different
        // header. With headers A, A, B, TOP gives true, false, true, while BOTTOM checks the next
        // item and gives false, true, true.
        val isHeaderConsumedAbove = headerPlacement.let{
            when (it) {
                Direction.TOP, Direction.START, Direction.END ->
                    headerProvider(items.getOrNull(adapterPosition - 1) ?: return@let true, adapterPosition - 1, adapter) != header

                Direction.BOTTOM ->
                    headerProvider(items.getOrNull(adapterPosition + 1) ?: return@let true, adapterPosition + 1, adapter) != header
            }
        }

        if (isHeaderConsumedAbove) {
            view.headerData = header
            // Side and bottom headers record 0, so totalHeaderHeight counts only heights from TOP
            // decorations.
            view.headerHeight = // only TOP headers record their height here
                if(headerPlacement == Direction.TOP) header?.let { getBindingHeightFor(it, parent) } ?: 0
                else 0
        }

        if (isHeaderConsumedAbove.or(keepSpaceOnEmptyHeader)) {
            when (headerPlacement) {
                Direction.TOP -> outRect.top += header?.let { getBindingHeightFor(it, parent) } ?: 0
                Direction.BOTTOM -> outRect.bottom += header?.let { getBindingHeightFor(it, parent) } ?: 0
                Direction.START -> outRect.left += header?.let { getBindingWidthFor(it, parent) } ?: 0
                Direction.END -> outRect.right += header?.let { getBindingWidthFor(it, parent) } ?: 0
            }
        }
    }


    data class TapEventData<HeaderData>(val parent: ViewGroup, val child: View, val data: HeaderData, val event: MotionEvent)
    private val clicksSubject = PublishSubject.create<TapEventData<HeaderData>>()
    /**
     * Only children that start a group carry header data, so taps on other children emit nothing.
     */
    fun onSingleTap(parent: ViewGroup, child: View, ev: MotionEvent) {
        child.headerData?.let {
            clicksSubject.onNext(TapEventData(parent, child, it, ev))
        }
    }

    /**
     * Each tap re-renders the binding for the tapped header, then checks whether the tap falls
     * inside the bounds of the view that targetView picks.
     */
    fun clicks(targetView: (HeaderBinding) -> View): Observable<HeaderData> = clicksSubject
        .hide()
        .filter { (parent, child, data, event) ->
            updateBindingFor(data, parent)
            val targetBounds = targetView(binding).run { RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat()) }
            // Bottom headers sit below the child and its recorded top headers, so those heights
            // are subtracted to bring y into the binding's own coordinates.
            val eventYPosition =
                if (headerPlacement == Direction.BOTTOM) (event.y - child.height - child.totalHeaderHeight)
                else event.y

            return@filter targetBounds.contains(event.x, eventYPosition) //filter by determining if TapEvent occurred within the target view
        }
        .map { it.data }


    data class Size(val width: Int, val height: Int)

    /**
     * Chooses which edge of each item gets the header space and how the binding is measured.
     */
    enum class Direction { START, TOP, END, BOTTOM }
}
