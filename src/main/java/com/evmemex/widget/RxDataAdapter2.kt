package com.evmemex.widget

import android.view.View
import android.view.ViewGroup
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

/**
 * Adds rx-focused methods to SimpleAdapter2. Provides the ability to listen for clicks, longClicks, and swipes
 * within the adapter.
 */
class RxDataAdapter2<DataType>(
    onGetItemViewType: (DataType) -> Int,
    onGetViewDelegate: (Int, ViewGroup) -> ViewDelegate,
    onGetItemId: ((DataType) -> Long)? = null
) {

    // Convenience constructor for adapters with a single view type
    constructor(
        onGetViewDelegate: (ViewGroup) -> ViewDelegate,
        onGetItemId: ((DataType) -> Long)? = null
    ) : this(
        onGetItemViewType = { -1 },
        onGetViewDelegate = { _, parent -> onGetViewDelegate(parent) },
        onGetItemId = onGetItemId
    )

    internal var infiniteScrollDecoration: InfiniteScrollDecoration? = null
    internal val infiniteScrollListener   = InfiniteScrollListener()
    private var itemTouchHelperCallback: RxItemTouchHelperCallback? = null

    internal val adapter                  = SimpleAdapter2(onGetItemViewType, onGetViewDelegate, onGetItemId)
    internal val emptyStateDataObserver   = EmptyStateDataObserver { adapter.itemCount }
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Holders with a null item are dropped. share() lets every click, long click and event stream
     * use one upstream subscription to the adapter.
     */
    private val viewHoldersObservable: Observable<AdapterItem2<DataType>> = adapter.asObservable()
        .mapSome { holder ->
            holder.item?.let { item -> AdapterItem2(item, holder) }.toOptional()
        }.share()

    /**
     * Attach the adapter to a new RecyclerView. On DESTROY_VIEW of the controller the adapter is detached
     * from the view and its data is cleared.
     *
     * @param controller Attached to the lifecycle of the given view.
     *
     * @param recyclerView The RecyclerView that will have its adapter set to this adapter.
     *
     * @param emptyStateView A view to be displayed when the user is shown a list of only headers.
     */
    fun attach(
        controller: BaseController<*>,
        recyclerView: RecyclerView,
        layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(recyclerView.context),
        emptyStateView: View? = null,
        touchHelperCallback: RxItemTouchHelperCallback? = null,
        vararg itemDecorations: RecyclerView.ItemDecoration
    ) {
        // Skip if we're already attached to this adapter
        if (recyclerView.adapter == adapter) {
            Timber.tag(RxDataAdapter2::class.java.simpleName).d("Attaching to the same RxDataAdapter2, skipping")
            // Nothing is rebuilt when the same adapter is attached again, so any running item
            // animations are finished immediately.
            recyclerView.itemAnimator?.endAnimations()
            return
        }
        // Reset anything that might be running by the current adapter and/or clean up old subscriptions.
        cleanupFunction?.invoke()
        // This captures the RecyclerView it was created for, and nulls itself when run, so calling
        // it twice does nothing. It runs before the next attach and on DESTROY_VIEW, whichever
        // comes first.
        cleanupFunction = {
            recyclerView.adapter = null
            adapter.unregisterAdapterDataObserver(emptyStateDataObserver)
            recyclerView.setRecyclerListener(null)
            recyclerView.removeOnScrollListener(infiniteScrollListener)
            infiniteScrollDecoration?.let { recyclerView.removeItemDecoration(it) }
            cleanupFunction = null
        }

        // Set the given layout manager and this adapter on the view.
        recyclerView.adapter        = adapter
        recyclerView.layoutManager  = layoutManager

        recyclerView.addOnScrollListener(infiniteScrollListener)

        // When a view holder is recycled we unsubscribe from any future actions.
        recyclerView.setRecyclerListener { holder -> (holder as? SimpleViewHolder2<*>)?.clearSubscriptions() }

        if (touchHelperCallback != null) {
            itemTouchHelper = ItemTouchHelper(touchHelperCallback).apply {
                attachToRecyclerView(recyclerView)
            }
            this.itemTouchHelperCallback = touchHelperCallback
        }

        // Add any extra item decorations.
        itemDecorations.forEach {
            recyclerView.addItemDecoration(it)
        }

        // Add the footer view for handling "load more" interactions
        infiniteScrollDecoration = InfiniteScrollDecoration(recyclerView).also {
            recyclerView.addItemDecoration(it)
        }

        // Each attach adds a lifecycle subscription and listener for the given controller, removed again by the cleanup.
        observeLifeCycle(controller)

        // If we end up with only header rows in our list, we'll show an empty state banner to help users get started.
        adapter.registerAdapterDataObserver(emptyStateDataObserver)
        // Called after the observer is registered. A new view starts INVISIBLE, and the previous
        // one is hidden before it is replaced.
        updateEmptyStateView(emptyStateView)
    }

    /**
     * Null while detached. attach sets it, and it clears itself when invoked.
     */
    internal var cleanupFunction: (() -> Unit)? = null

    private fun observeLifeCycle(controller: BaseController<*>) {
        // Only the first DESTROY_VIEW is handled. It detaches the current view and then clears the
        // data, which also resets the infinite scroll listener through updateData.
        val destroySubscription = controller.lifecycle().filterFirst { it == ControllerEvent.DESTROY_VIEW }.subscribe {
            cleanupFunction?.invoke()
            updateData(emptyList())
        }
        val lifecycleListener = object : Controller.LifecycleListener() {
            override fun onChangeStart(
                controller: Controller,
                changeHandler: ControllerChangeHandler,
                changeType: ControllerChangeType
            ) {
                super.onChangeStart(controller, changeHandler, changeType)
                // Rendering is paused while the controller is leaving (a non-enter change) and
                // resumed when it enters again, so each transition toggles it.
                adapter.pauseRendering = !changeType.isEnter
            }
        }
        controller.addLifecycleListener(lifecycleListener)
        val viewCleanup = cleanupFunction
        cleanupFunction = {
            viewCleanup?.invoke()
            destroySubscription.dispose()
            controller.removeLifecycleListener(lifecycleListener)
        }
    }

    /**
     * Updates or clears the empty state view.
     *
     * @param view The view to be displayed when only header rows exist in the adapter.
     */
    fun updateEmptyStateView(view: View?) {
        // Passing the current view again changes nothing, and passing null hides the current view
        // and stops tracking it.
        if (emptyStateDataObserver.emptyStateView != view) {
            emptyStateDataObserver.emptyStateView?.visibility   = View.INVISIBLE
            emptyStateDataObserver.emptyStateView               = view
            view?.visibility = View.INVISIBLE
        }
    }

    /**
     * Updates the list data and notifies the adapter to apply changes.
     */
    fun updateData(dataSet: List<DataType>) {
        // The scroll listener gets the same list as the adapter, unlike setData, which updates
        // only the adapter.
        adapter.updateData(dataSet)
        infiniteScrollListener.updateData(dataSet)
    }

    /**
     * Sets the list data and forces a view refresh.
     */
    fun setData(dataSet: List<DataType>) {
        adapter.setData(dataSet)
    }

    /**
     * Attempt to get a data item at the given zero-based position.
     * Returns null if the position is out of bounds or the item at that position is null.
     */
    fun getItemAt(position: Int): DataType? {
        // Returns null for a negative position or one at or beyond the data size, rather than
        // throwing.
        return adapter.data.getOrNull(position)
    }

    fun getPositionOfItemId(id: Long) : Int = adapter.getPositionOfItemId(id)

    fun notifyItemById(id: Long) {
        adapter.notifyItemChanged(getPositionOfItemId(id))
    }

    fun notifyItemsChangedByPosition(positions: Collection<Int>) {
        positions.forEach { adapter.notifyItemChanged(it) }
    }

    fun asObservable(filter: ((AdapterItem2<DataType>) -> Boolean)? = null): Observable<AdapterItem2<DataType>> {
        return viewHoldersObservable.let {
            if (filter == null) {
                it
            } else {
                it.filter { entry -> filter(entry) }
            }
        }

    }

    fun <T> eventsWithItem(
        filter: ((AdapterItem2<DataType>) -> Boolean)? = null,
        selector: (AdapterItem2<DataType>) -> Observable<T>
    ) : Observable<Pair<DataType, T>> {
        // Each emitted value is paired with the data item of the holder that produced it.
        return asObservable(filter).flatMapWithItem { selector(it) }
    }

    fun <T> eventsWithAdapterItem(
        filter: ((AdapterItem2<DataType>) -> Boolean)? = null,
        selector: (AdapterItem2<DataType>) -> Observable<T>
    ) : Observable<Pair<AdapterItem2<DataType>, T>> {
        // Same as eventsWithItem, but the pair keeps the whole AdapterItem2 so the holder stays
        // reachable.
        return asObservable(filter).flatMapWithAdapterItem { selector(it) }
    }

    fun itemEvents(
        filter: ((AdapterItem2<DataType>) -> Boolean)?, selector: (AdapterItem2<DataType>) -> Observable<*>
    ): Observable<DataType> {
        // Only the item is emitted, and the selector's values are discarded.
        return asObservable(filter).flatMapAsItem { selector(it) }
    }

    fun itemClicks(filter: ((AdapterItem2<DataType>) -> Boolean)? = null): Observable<DataType> {
        return itemEvents(filter) { item -> item.viewRoot.clicks() }
    }

    fun itemLongClicks(filter: ((AdapterItem2<DataType>) -> Boolean)?): Observable<DataType> {
        return itemEvents(filter) { item -> item.viewRoot.longClicks() }
    }

    fun itemSwipes(filter: ((Pair<SimpleViewHolder2<DataType>, Int>) -> Boolean)? = null): Observable<Pair<SimpleViewHolder2<DataType>, Int>> {
        // Emits nothing if no touch helper callback was passed to attach before this call. Holders
        // that are not SimpleViewHolder2 are dropped, and the DataType in the cast is not checked
        // at runtime.
        val observable =
            itemTouchHelperCallback?.swipes()?.mapSome { (viewHolder, direction) ->
                (viewHolder as? SimpleViewHolder2<DataType>)?.let {
                    it to direction
                }.toOptional()
            } ?: Observable.empty()

        return filter?.let {
            observable.filter { entry -> filter(entry)}
        } ?: observable

    }

    fun nextPageRequests(): Observable<Unit> {
        return infiniteScrollListener.asObservable()
    }

    fun toggleNextPageFooter(enabled: Boolean) {
        // Does nothing before the first attach, when no decoration exists yet.
        infiniteScrollDecoration?.setEnabled(enabled)
    }
}
