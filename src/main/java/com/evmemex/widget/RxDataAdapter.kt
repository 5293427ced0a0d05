/*
 * Binds a SimpleAdapter to a RecyclerView for the life of one controller view and exposes the
 * adapter's bound items as Rx streams. attach wires the adapter, infinite-scroll listener and
 * footer decoration, an optional ItemTouchHelper, an empty-state observer and optional bulk
 * selection, and stores a cleanup lambda that undoes this on the first DESTROY_VIEW or on the next
 * attach to another RecyclerView. Click, long-click and custom event streams are all derived from
 * one shared stream of AdapterItem built from bound view holders. The swipe, move and bulk-menu
 * streams read the touch-helper or bulk callback when they are called, so they return an empty
 * stream unless attach has already set that callback up.
 */
package com.evmemex.widget

import android.view.Menu
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.core.view.MotionEventCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.evmemex.controller.BaseController
import com.evmemex.controller.ControllerEvent
import com.evmemex.rx.filterFirst
import com.evmemex.rx.mapSome
import com.evmemex.rx.toOptional
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.longClicks
import io.reactivex.Observable
import timber.log.Timber

class RxDataAdapter<DataType : Any, Binding : ViewDataBinding> (
    onGetItemViewLayout: ((dataSet: List<DataType?>, position: Int) -> Int),
    onGetItemId: ((dataSet: List<DataType?>, position: Int) -> Long)? = null
) {

    /**
     * Uses the same layout for every position: the lambda ignores the data set and position, so
     * layoutId is returned for position 0 and for position 57 alike.
     */
    constructor(
        layoutId: Int,
        onGetItemId: ((dataSet: List<DataType?>, position: Int) -> Long)? = null
    ) : this({_,_ -> layoutId}, onGetItemId)

    private val infiniteScrollListener = InfiniteScrollListener()

    private val adapter: SimpleAdapter<DataType, Binding> = SimpleAdapter(onGetItemViewLayout, onGetItemId)

    /**
     * The item count is read through a lambda, so the observer always sees the adapter's current
     * count rather than a value captured at construction.
     */
    private val emptyStateDataObserver = EmptyStateDataObserver { adapter.itemCount }

    /**
     * Holders bound to a null item produce an empty optional and are dropped by mapSome.
     * adapter.data and rxBulkActionCallback are read at each emission, so every AdapterItem
     * carries the data set and bulk callback current at bind time. share() lets all derived
     * streams use one upstream subscription to the adapter.
     */
    private val viewHoldersObservable: Observable<AdapterItem<DataType, Binding>> = adapter
        .asObservable()
        .mapSome { adapterItem ->
            adapterItem.takeIf { it.item != null }
                ?.let { AdapterItem(
                    item = it.item!!,
                    dataBinding = it.dataBinding,
                    holder = it,
                    dataSet = adapter.data,
                    rxBulkActionCallback = rxBulkActionCallback
                ) }.toOptional()
        }
        .share()

    /**
     * Set by attach; the lambda clears the field itself, so invoking it a second time through
     * cleanupFunction?.invoke() does nothing.
     */
    private var cleanupFunction: (() -> Unit)? = null

    private var infiniteScrollDecoration: InfiniteScrollDecoration? = null

    private var itemTouchHelper: ItemTouchHelper? = null

    private var itemTouchHelperCallback: RxItemTouchHelperCallback? = null

    private var rxBulkActionCallback: RxBulkActionCallback<DataType>? = null

    /**
     * Written only by InternalBulkModeParams.onBulkModeVisible, so it follows the bulk action
     * mode's visibility.
     */
    var isInBulkMode = false
        private set

    fun attach(
        controller: BaseController<*>,
        recyclerView: RecyclerView,
        layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(recyclerView.context),
        emptyStateView: View? = null,
        bulkModeParams: BulkModeParams<DataType>? = null,
        touchHelperCallback: RxItemTouchHelperCallback? = null,
        vararg itemDecorations: RecyclerView.ItemDecoration
    ) {

        // Re-attaching to a RecyclerView that already shows this adapter skips all wiring,
        // including the lifecycle listeners and bulk mode, and only ends running item animations.
        if (recyclerView.adapter == adapter) {
            Timber.tag("RxDataAdapter").d("Attaching to the same RxDataAdapter, skipping")
            recyclerView.itemAnimator?.endAnimations()
            return
        }

        // Undoes the wiring on any previously attached RecyclerView before binding to the new one.
        // Inside the lambda, bulk mode is dismissed before the callback is nulled, so the dismiss
        // still reaches the live callback.
        cleanupFunction?.invoke()
        cleanupFunction = {
            dismissBulkMode()
            rxBulkActionCallback = null

            recyclerView.adapter = null

            adapter.unregisterAdapterDataObserver(emptyStateDataObserver)
            recyclerView.setRecyclerListener(null)
            recyclerView.removeOnScrollListener(infiniteScrollListener)
            infiniteScrollDecoration?.let { recyclerView.removeItemDecoration(it) }

            cleanupFunction = null
        }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        recyclerView.addOnScrollListener(infiniteScrollListener)

        // When a view is recycled, a SimpleViewHolder's subscriptions are cleared, so streams
        // bound to the old item are not left attached to the reused view.
        recyclerView.setRecyclerListener { holder ->
            (holder as? SimpleViewHolder<*,*>)?.clearSubscriptions()
        }

        if (touchHelperCallback != null) {
            itemTouchHelper = ItemTouchHelper(touchHelperCallback).apply {
                attachToRecyclerView(recyclerView)
            }

            itemTouchHelperCallback = touchHelperCallback
        }

        itemDecorations.forEach(recyclerView::addItemDecoration)
        // The footer decoration is added after the caller's decorations and kept in a field, so
        // cleanup and toggleNextPageFooter can reach it.
        infiniteScrollDecoration = InfiniteScrollDecoration(recyclerView).also {
            recyclerView.addItemDecoration(it)
        }

        // Only the first DESTROY_VIEW is handled; emptying the data afterwards also resets the
        // infinite-scroll listener through updateData.
        controller.lifecycle().filterFirst { it == ControllerEvent.DESTROY_VIEW }.subscribe {
            cleanupFunction?.invoke()
            updateData(emptyList())
        }

        // The listener removes itself in postDestroyView, so each attach leaves at most one such
        // listener on the controller.
        controller.addLifecycleListener(object : Controller.LifecycleListener() {
            override fun onChangeStart(controller: Controller, changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
                super.onChangeStart(controller, changeHandler, changeType)
                // Stop rendering while the controller is transitioning out
                adapter.pauseRendering = !changeType.isEnter
            }

            override fun postDestroyView(controller: Controller) {
                super.postDestroyView(controller)
                // The next attach registers its own listener for the new view
                controller.removeLifecycleListener(this)
            }
        })

        adapter.registerAdapterDataObserver(emptyStateDataObserver)

        // Runs after the observer is registered so the given view is tracked before any data
        // change arrives.
        updateEmptyStateView(emptyStateView)

        if (bulkModeParams != null) {
            rxBulkActionCallback = RxBulkActionCallback(
                controller = controller,
                recyclerView = recyclerView,
                params = InternalBulkModeParams(bulkModeParams)
            ).also { callback ->
                // A long click on an item enters bulk mode with that item selected
                itemLongClicks(callback.itemFilter).takeUntil(
                    controller.lifecycle().filterFirst { it == ControllerEvent.DESTROY_VIEW }
                ).subscribe {
                    // A long click opens bulk mode only when it is hidden; while it is visible
                    // this subscriber ignores long clicks. toggleItemSelected acts only when the
                    // callback reports itself visible, which is why it follows show().
                    if (rxBulkActionCallback?.isVisible == false) {
                        rxBulkActionCallback?.show()
                        toggleItemSelected(it)
                    }
                }
            }
        }
    }

    /**
     * Passing the current view again does nothing. Otherwise the old view is hidden and the new
     * one starts INVISIBLE until the observer next reacts to a data change.
     */
    fun updateEmptyStateView(view: View?) {
        if (emptyStateDataObserver.emptyStateView != view) {
            emptyStateDataObserver.emptyStateView?.visibility = View.INVISIBLE
            emptyStateDataObserver.emptyStateView = view
            view?.visibility = View.INVISIBLE
        }
    }

    /**
     * The unchecked cast lets null entries reach SimpleAdapter unchanged; the infinite-scroll
     * listener receives the same list.
     */
    fun updateData(dataSet: List<DataType?>) {
        @Suppress("UNCHECKED_CAST")
        adapter.updateData(dataSet as List<DataType>)
        infiniteScrollListener.updateData(dataSet)
    }

    /**
     * Returns null for a position outside the data, for example -1 or the current size.
     */
    fun getItemAt(position: Int) = adapter.data.getOrNull(position)

    /**
     * -1 when no item has this id.
     */
    fun getPositionOfItemId(id: Long): Int = adapter.data.indices.firstOrNull { adapter.getItemId(it) == id } ?: -1

    /**
     * Does nothing unless attach was given a touchHelperCallback.
     */
    fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    fun moveItemPosition(fromItem: DataType, toItem: DataType) {
        adapter.moveItemPosition(fromItem, toItem)
    }

    fun asObservable(
        filter: ((AdapterItem<DataType, out Binding>) -> Boolean)? = null
    ) : Observable<AdapterItem<DataType, Binding>> {
        // Each call with a filter returns a new filtered view of the same shared stream, so no new
        // adapter subscription is made.
        return filter?.let { viewHoldersObservable.filter(it) } ?: viewHoldersObservable
    }

    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    fun notifyItemChanged(item: DataType) {
        adapter.notifyItemChanged(adapter.data.indexOf(item))
    }

    fun notifyItemsChangedByPosition(positions: Collection<Int>) {
        positions.forEach { adapter.notifyItemChanged(it) }
    }

    fun <T: Any> eventsWithItem(
        filter: ((AdapterItem<DataType, out Binding>) -> Boolean)? = null,
        selector: (AdapterItem<DataType, out Binding>) -> Observable<T>
    ) : Observable<Pair<DataType, T>> {
        return asObservable(filter).flatMapWithItem(selector)
    }

    fun <T: Any> eventsWithAdapterItem(
        filter: ((AdapterItem<DataType, out Binding>) -> Boolean)? = null,
        selector: (AdapterItem<DataType, out Binding>) -> Observable<T>
    ) : Observable<Pair<AdapterItem<DataType, Binding>, T>> {
        return asObservable(filter).flatMapWithAdapterItem(selector)
    }

    fun itemEvents(
        filter: ((AdapterItem<DataType, out Binding>) -> Boolean)? = null,
        selector: (AdapterItem<DataType, out Binding>) -> Observable<*>
    ) : Observable<DataType> {
        return asObservable(filter).flatMapAsItem(selector)
    }

    fun itemClicks(
        filter: ((AdapterItem<DataType, out Binding>) -> Boolean)? = null
    ) : Observable<DataType> {
        // Emits the bound item each time the root view of its row is clicked.
        return itemEvents(filter) { adapterItem -> adapterItem.dataBinding.root.clicks() }
    }

    fun itemLongClicks(
        filter: ((AdapterItem<DataType, out Binding>) -> Boolean)? = null
    ) : Observable<DataType> {
        return itemEvents(filter) { adapterItem -> adapterItem.dataBinding.root.longClicks() }
    }

    fun itemSwipes(
        filter: ((Pair<SimpleViewHolder<DataType, out Binding>, Int>) -> Boolean)? = null
    ): Observable<Pair<SimpleViewHolder<DataType, Binding>, Int>> {
        // The cast checks only the class SimpleViewHolder because generic arguments are erased;
        // swipes on other holders are dropped before the optional filter runs.
        return itemTouchHelperCallback?.swipes()?.mapSome {
            val firstAs = it.first as? SimpleViewHolder<DataType, Binding>
            firstAs?.let { viewHolder -> Pair(viewHolder, it.second) }.toOptional()
        }?.let {
            filter?.let { f -> it.filter(f) } ?: it
        } ?: Observable.empty()
    }

    /**
     * The selector supplies touch events per item; only ACTION_DOWN events pass, and each emits
     * the holder that was touched.
     */
    fun itemMoveStarts(
        filter: ((AdapterItem<DataType, out Binding>) -> Boolean)?,
        selector: (AdapterItem<DataType, out Binding>) -> Observable<Pair<SimpleViewHolder<out Any, out ViewDataBinding>, MotionEvent>>
    ): Observable<SimpleViewHolder<out Any, out ViewDataBinding>> {
        // A move starts on the touch-down event
        return asObservable(filter)
            .flatMap(selector)
            .filter { (_, motionEvent) -> MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN }
            .map { it.first }
    }

    fun itemMoves(): Observable<Pair<SimpleViewHolder<DataType, Binding>, SimpleViewHolder<DataType, Binding>>> {
        return itemTouchHelperCallback?.moves()?.mapSome {
            val firstAs = it.first as? SimpleViewHolder<DataType, Binding>
            val secondAs = it.second as? SimpleViewHolder<DataType, Binding>

            // A move is emitted only when both the dragged holder and the target holder are
            // SimpleViewHolders; otherwise the pair becomes an empty optional and is dropped.
            if (firstAs != null && secondAs != null) {
                firstAs to secondAs
            } else {
                null
            }.toOptional()

        } ?: Observable.empty()
    }

    fun nextPageRequests(): Observable<Unit> {
        return infiniteScrollListener.asObservable()
    }

    /**
     * No effect before the first attach, since the decoration is created there.
     */
    fun toggleNextPageFooter(
        enabled: Boolean
    ) {
        infiniteScrollDecoration?.setEnabled(enabled)
    }

    private fun getItemPosition(item: DataType): Int? {
        // indexOf gives -1 for a missing item, which is mapped to null; for duplicate equal items
        // the first index is used.
        return adapter.data.indexOf(item).takeIf { it > -1 }
    }

    /**
     * Returns true only when bulk mode is visible and the item is found in the current data; in
     * any other case nothing is toggled and false is returned.
     */
    fun toggleItemSelected(item: DataType): Boolean {
        if (rxBulkActionCallback?.isVisible == true) {
            val position = getItemPosition(item)
            if (position != null) {
                rxBulkActionCallback?.toggleItem(position, item)
                return true
            }
        }
        return false
    }

    /**
     * The map passed downstream is keyed by adapter position. An empty stream is returned if no
     * bulk mode was configured before this call.
     */
    fun bulkModeMenuItemClicks(itemId: Int): Observable<Map<Int, DataType>> {
        return rxBulkActionCallback?.itemClicks(itemId) ?: Observable.empty()
    }

    fun dismissBulkMode() {
        rxBulkActionCallback?.dismiss()
    }

    fun bulkModeVisibilityChanges(): Observable<Boolean> {
        return rxBulkActionCallback?.visibilityChanges() ?: Observable.empty()
    }

    /**
     * Forwards every member to the caller's params, adding only the touch-helper and isInBulkMode
     * updates in onBulkModeVisible.
     */
    private inner class InternalBulkModeParams
    (
        private val delegate: BulkModeParams<DataType>
    ) : BulkModeParams<DataType> {
        override val maxSelectableItems: Int
            get() = delegate.maxSelectableItems
        override fun titleProvider(itemCount: Int): CharSequence {
            return delegate.titleProvider(itemCount)
        }
        override val menuResId: Int
            get() = delegate.menuResId
        override val bulkCheckedDatabindingVariable: Int
            get() = delegate.bulkCheckedDatabindingVariable
        override val bulkEnabledDatabindingVariable: Int
            get() = delegate.bulkEnabledDatabindingVariable
        override fun itemFilter(adapterItem: AdapterItem<DataType, *>): Boolean {
            return delegate.itemFilter(adapterItem)
        }

        override fun onBulkSelectionChanged(
            items: Map<Int, DataType>,
            menu: Menu,
            mode: ActionMode
        ) {
            delegate.onBulkSelectionChanged(items, menu, mode)
        }

        override fun onBulkModeVisible(visible: Boolean, menu: Menu, mode: ActionMode) {
            delegate.onBulkModeVisible(visible, menu, mode)
            // Drag and swipe are switched off while bulk mode is shown and back on when it hides,
            // so selection gestures do not compete with them.
            itemTouchHelperCallback?.setEnabled(!visible)
            isInBulkMode = visible
        }

        override fun onSelectionLimitReached() {
            delegate.onSelectionLimitReached()
        }
    }
}
