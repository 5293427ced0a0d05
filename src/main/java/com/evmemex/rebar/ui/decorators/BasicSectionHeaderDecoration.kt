/*
 * Reserves space beside list items that start a new section and draws one reusable header view
 * into that space. For each item, getItemOffsets asks viewMethod for the item's header and whether
 * it differs from the neighbouring item's header. It stores the header data and height in tag maps
 * on the item view, keyed by decorationIdentifier, so several decorations can share one item.
 * Drawing goes through drawBindingWithOffset, which rebinds and measures the single header view
 * through updateBindingFor and caches sizes per header value. getItemOffsets must run before
 * drawing, because it resets the tags on every pass, and onSingleTap reads them to publish taps on
 * clicksSubject.
 */
package com.evmemex.rebar.ui.decorators

import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.platform.findViewTreeCompositionContext
import androidx.recyclerview.widget.RecyclerView

import com.evmemex.rebar.ui.R

import io.reactivex.subjects.PublishSubject

open class BasicSectionHeaderDecoration<HeaderData>(
	private val viewMethod: ViewMethod<HeaderData>
) : RecyclerView.ItemDecoration() {

	enum class Direction {
		START,
		TOP,
		END,
		BOTTOM
	}

	data class TapEventData<HeaderData>(
		val parent   : ViewGroup,
		val child    : View,
		val data     : HeaderData,
		val event    : MotionEvent
	)

	data class Size(
		val width  : Int,
		val height : Int
	)

	open val headerPlacement : Direction = Direction.TOP
	protected open val keepSpaceOnEmptyHeader : Boolean = false

	// A unique identifier for this specific decoration instance, used when storing data in View tags
	var decorationIdentifier = System.identityHashCode(this)

	/**
	 * Sizes keyed by header value, so equal headers are measured once; no shown code removes
	 * entries.
	 */
	private val decorationsSizeCache = mutableMapOf<HeaderData, Size>()

	/**
	 * The drawPoint for a [View] is the Y value for where the binding's top edge must be in order to
	 * draw for the specified header.
	 */
	protected fun View.getBindingDrawPoint() : Int {
		@Suppress("UNCHECKED_CAST")
		return (getTag(R.id.item_header_height) as? MutableMap<Any, Any>)?.let {
			// Sums heights stored by decorations whose identifier is not below this one. Example:
			// tags {5:40, 9:30} with decorationIdentifier 9 give 30, because 5 < 9 contributes 0.
			var yCoord = it.toList().fold(0) { acc, (identifier, height) ->
				acc + if ((identifier as Int) < decorationIdentifier) {
					0
				} else {
					height as Int
				}
			}
			if (headerPlacement == Direction.BOTTOM) {
				// Here height is the receiver View's height, since the lambda's map is only it, so
				// bottom headers are drawn below the item.
				yCoord += height
			}
			yCoord
		} ?: 0
	}

	/**
	 * The header that the view has yet to draw
	 *
	 * This field will only be nulled inside [getItemOffsets] which runs before the [View] draw loop
	 * and is repopulated when [ViewMethod.compareHeaderDataToShow] returns true
	 */
	@Suppress("UNCHECKED_CAST")
	protected fun View.getHeaderData() = (getTag(R.id.item_header_data) as? MutableMap<Any, Any?>)?.get(decorationIdentifier) as? HeaderData

	/**
	 * Yields 0 when no map exists or this decoration has no entry.
	 */
	@Suppress("UNCHECKED_CAST")
	protected fun View.getHeaderHeight() = (getTag(R.id.item_header_height) as? MutableMap<Any, Any>)?.get(decorationIdentifier) as Int? ?: 0

	/**
	 * Counts every decoration's height on this view, not just this one's.
	 */
	@Suppress("UNCHECKED_CAST")
	protected fun View.getTotalHeaderHeight() = (getTag(R.id.item_header_height) as? MutableMap<Any, Int>)?.values?.sum() ?: 0

	/**
	 * The map is created on first write and shared by all decorations on the view; each writes
	 * only its own identifier key.
	 */
	protected fun View.setHeaderData(value: HeaderData?) {
		@Suppress("UNCHECKED_CAST")
		val tags = getTag(R.id.item_header_data) as? MutableMap<Any, Any?>
			?: mutableMapOf()

		tags[decorationIdentifier] = value
		setTag(R.id.item_header_data, tags)
	}

	protected fun View.setHeaderHeight(value: Int) {
		@Suppress("UNCHECKED_CAST")
		val tags = getTag(R.id.item_header_height) as? MutableMap<Any, Any>
			?: mutableMapOf()

		tags[decorationIdentifier] = value
		setTag(R.id.item_header_height, tags)
	}

	protected val clicksSubject : PublishSubject<TapEventData<HeaderData>> = PublishSubject.create()

	/**
	 * Measures lazily on a cache miss; if nothing gets cached, the result is 0.
	 */
	protected fun getBindingHeightFor(data: HeaderData, parent: ViewGroup): Int {
		if (!decorationsSizeCache.containsKey(data)) {
			updateBindingFor(data, parent)
		}

		return decorationsSizeCache[data]?.height ?: 0
	}

	protected fun getBindingWidthFor(data: HeaderData, parent: ViewGroup): Int {
		if (!decorationsSizeCache.containsKey(data)) {
			updateBindingFor(data, parent)
		}

		return decorationsSizeCache[data]?.width ?: 0
	}

	@OptIn(ExperimentalComposeUiApi::class)
	protected open fun updateBindingFor(data: HeaderData, parent: ViewGroup) {
		// Ensure the view binding is never null
		viewMethod.inflate(parent)
		// The header view is drawn without being attached, so its Compose views compose in the list's
		// window: one recomposer, kept on the list.
		viewMethod.view.compositionContext = parent.findViewTreeCompositionContext()
			?: parent.createLifecycleAwareWindowRecomposer().also { parent.compositionContext = it }

		// The data tag here is on the header view itself, so drawing the same header again skips
		// rendering and measuring.
		if (viewMethod.view.getHeaderData() != data) {
			viewMethod.renderHeader(data)
			viewMethod.view.setHeaderData(data) // Now that this View is bound with this data, we can set that value
			// Top and bottom headers take exactly the list's width, for example 1080 px; side
			// headers measure at their natural width.
			val widthMeasureSpec = when (headerPlacement) {
				Direction.TOP,
				Direction.BOTTOM -> View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
				Direction.START,
				Direction.END -> View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
			}
			val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
			viewMethod.view.measure(widthMeasureSpec, heightMeasureSpec)

			// Every case lays out at y 0; the vertical position comes from the canvas offset at
			// draw time.
			when (headerPlacement) {
				Direction.TOP -> viewMethod.view.layout(parent.left, 0, parent.right, viewMethod.view.measuredHeight)
				Direction.BOTTOM -> viewMethod.view.layout(parent.left, 0, parent.right, viewMethod.view.measuredHeight)
				Direction.START -> viewMethod.view.layout(0, 0, viewMethod.view.measuredWidth, viewMethod.view.measuredHeight)
				Direction.END -> viewMethod.view.layout(parent.right - viewMethod.view.measuredWidth, 0, parent.right, viewMethod.view.measuredHeight)
			}
			decorationsSizeCache[data] = Size(width = viewMethod.view.measuredWidth, height = viewMethod.view.measuredHeight)
		}
	}

	protected fun drawBindingWithOffset(
		header : HeaderData,
		offset : Float,
		canvas : Canvas,
		parent: RecyclerView
	) {
		updateBindingFor(header, parent)

		// save and restore keep the translation from leaking into later drawing on the shared
		// canvas.
		if (offset != 0.0f) {
			canvas.save()
			canvas.translate(0f, offset)

			viewMethod.view.draw(canvas)
			canvas.restore()
		} else {
			viewMethod.view.draw(canvas)
		}
	}

	/**
	 * Clearing both tags first drops stale values left on recycled item views.
	 */
	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		super.getItemOffsets(outRect, view, parent, state)

		// This is a very quick call on a nulled view so always performing the call is okay
		view.setHeaderData(null)
		view.setHeaderHeight(0)

		val holder = parent.getChildViewHolder(view)
		if (holder != null) {
			val position = holder.adapterPosition
			if (position != RecyclerView.NO_POSITION) {

				// Without an adapter the item keeps the offsets already set by super.
				val adapter = parent.adapter ?: return

				val header = viewMethod.provideHeader(adapter, position)

				// Top, start and end compare with the previous position, so the header marks a
				// section's first item; bottom compares with the next, marking its last. Position
				// 0 passes -1 to viewMethod.
				val isDifferentHeader = when (headerPlacement) {
					Direction.TOP   -> viewMethod.compareHeaderDataToShow(header, adapter, position - 1)
					Direction.START -> viewMethod.compareHeaderDataToShow(header, adapter, position - 1)
					Direction.END   -> viewMethod.compareHeaderDataToShow(header, adapter, position - 1)
					Direction.BOTTOM ->viewMethod.compareHeaderDataToShow(header, adapter, position + 1)
				}

				if (isDifferentHeader) {
					view.setHeaderData(header)
					// Only top headers record a height, so the stacking done in
					// getBindingDrawPoint counts only top headers.
					view.setHeaderHeight(
						when {
							headerPlacement == Direction.TOP && header != null -> getBindingHeightFor(header, parent)
							else -> 0
						}
					)
				}

				// keepSpaceOnEmptyHeader reserves space on every item, not just section starts.
				// Example: a 48 px top header adds 48 to outRect.top.
				if (isDifferentHeader || keepSpaceOnEmptyHeader) {
					when (headerPlacement) {
						Direction.TOP -> {
							outRect.top += if (header != null) getBindingHeightFor(header, parent) else 0
						}
						Direction.BOTTOM  -> {
							outRect.bottom += if (header != null) getBindingHeightFor(header, parent) else 0
						}
						Direction.START -> {
							outRect.left += if (header != null) getBindingWidthFor(header, parent) else 0
						}
						Direction.END   -> {
							outRect.right += if (header != null) getBindingWidthFor(header, parent) else 0
						}
					}
				}
			}
		}
	}

	/**
	 * Publishes only for items that currently hold header data for this decoration.
	 */
	fun onSingleTap(parent: ViewGroup, child: View, ev: MotionEvent) {
		child.getHeaderData()?.let { data ->
			clicksSubject.onNext(TapEventData(parent, child, data, ev))
		}
	}
}
