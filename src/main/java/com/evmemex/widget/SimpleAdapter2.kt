/*
 * Feeds a RecyclerView from a list, with view types and stable ids taken from each item and views
 * built by a ViewDelegate per view type. updateData swaps the list on the UI thread, hands it to
 * the injected AdapterDataWatcher and notifies the view. Each bind is pushed into the
 * ReplaySubject installed by the latest updateData, and asObservable switches to that subject, so
 * subscribers see only holders bound since the latest update.
 */
package com.evmemex.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.Ui
import com.evmemex.di.getDI
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.ReplaySubject
import io.realm.RealmList
import io.realm.RealmResults
import timber.log.Timber

/**
 * SimpleAdapter2 creates a ViewDelegate for each view type in onCreateViewHolder() to access view elements. The type for the objects needs to be provided in the class.
 *
 */
class SimpleAdapter2<DataType>(
	private val onGetItemViewType: (item: DataType) -> Int,
	private val onGetViewDelegate: (itemViewType: Int, parent: ViewGroup) -> ViewDelegate,
	private val onGetItemId: ((item: DataType) -> Long)? = null
) : RecyclerView.Adapter<SimpleViewHolder2<DataType>>() {

	/**
	 * Resolved from the injector as soon as the adapter is constructed.
	 */
	private val watcher: AdapterDataWatcher = getDI().instanceFromType(AdapterDataWatcher::class, null) as AdapterDataWatcher

	internal var pauseRendering = false

	private var _data: MutableList<DataType> = ArrayList()
		/**
		 * Cached positions belong to the old list, so any new list empties the cache.
		 */
		private set(value) {
			field = value
			itemIdCache.clear()
		}

	val data: List<DataType>
		get() = _data

	/**
	 * Maps each id returned by getItemId to the position it was last computed for.
	 */
	private var itemIdCache: MutableMap<Long, Int> = mutableMapOf()

	private val viewHolderSwitcherSubject: BehaviorSubject<ReplaySubject<SimpleViewHolder2<DataType>>> = BehaviorSubject.create()

	init {
		if (onGetItemId != null)
			setHasStableIds(true)
	}

	override fun getItemViewType(position: Int): Int = onGetItemViewType(data[position])

	override fun getItemCount(): Int = try {
		data.size
	} catch(e: IllegalStateException) {
		Timber.e(e, "Adapter's data is in a bad state, let's return 0 for the size")
		0
	}

	/**
	 * A failing callback gets RecyclerView's default id, NO_ID, and that id is cached as well.
	 */
	override fun getItemId(position: Int): Long {
		val itemId: Long = try {
			onGetItemId?.run {
				this(data[position]).let { id ->
					// Long.MIN_VALUE falls back to the position as id
					if (id == Long.MIN_VALUE)
						position.toLong()
					else
						id
				}
			} ?: super.getItemId(position)
		} catch (e: IllegalStateException) {
			Timber.e(e, "getItemId() throw, we should have crashed here - are we trying to render old data? :/")
			super.getItemId(position)
		}

		itemIdCache[itemId] = position
		return itemId
	}

	/**
	 * A cached position is returned without checking it. On a miss every index is scanned through
	 * getItemId, which also fills the cache, and -1 means no item has this id.
	 */
	fun getPositionOfItemId(id: Long): Int {
		val cachedPosition = itemIdCache[id] ?: -1
		if (cachedPosition >= 0)
			return cachedPosition

		data.forEachIndexed { index, _ ->
			if (getItemId(index) == id) {
				return index
			}
		}
		return -1
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder2<DataType> = SimpleViewHolder2<DataType>(
		onGetViewDelegate(viewType, parent)
	)

	override fun onBindViewHolder(holder: SimpleViewHolder2<DataType>, position: Int) {
		// While paused, holders keep their old item and no holder is emitted.
		if(pauseRendering) { return }

		holder.item = data[position]
		viewHolderSwitcherSubject.value?.onNext(holder)
	}

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		watcher.onAttachedToRecyclerView(recyclerView)
	}

	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		super.onDetachedFromRecyclerView(recyclerView)
		watcher.onDetachedFromRecyclerView(recyclerView)
	}

	fun asObservable(): Observable<SimpleViewHolder2<DataType>> {
		return viewHolderSwitcherSubject
			.hide()
			.switchMap { it.hide() }
	}

	private fun isRealmCollection(dataSet: List<DataType>) =
		dataSet is RealmResults<*> || dataSet is RealmList<*>

	fun updateData(dataSet: List<DataType>) {
		Ui.execute {
			// A fresh subject per update drops holders replayed from the previous list.
			viewHolderSwitcherSubject.onNext(ReplaySubject.create<SimpleViewHolder2<DataType>>())

			// Same data and is a RealmList already - just notify the data was changed
			if(dataSet === _data && isRealmCollection(dataSet)) {
				// A count of zero notifies no item, only that a change call happened.
				notifyItemRangeChanged(0, 0)
				return@execute
			}

			_data = if(dataSet is MutableList) {
				dataSet
			} else {
				Timber.w("New dataSet for RxDataAdapter is not a MutableList (${dataSet::class.java.simpleName}) - creating a new ArrayList to hold the data")
				ArrayList(dataSet)
			}

			watcher.watch(this, _data)
			notifyDataSetChanged()
		}
	}

	fun setData(dataSet: List<DataType>) {
		// Copies the list and clears the id cache, but does not notify the view or the watcher.
		_data = dataSet.toMutableList()
	}
}
