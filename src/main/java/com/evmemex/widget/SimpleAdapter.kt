package com.evmemex.widget

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.Ui
import com.evmemex.di.LazyInjectorProperty
import com.evmemex.di.getDI
import com.evmemex.utils.move
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.ReplaySubject
import io.realm.RealmList
import io.realm.RealmResults
import timber.log.Timber

/**
 * SimpleAdapter<Binding> is a generic adapter for binding layouts to RecyclerView.
 * Returning the layout with getItemViewType. Then it gets the generic binding class to
 * reference the elements. The type for the objects needs to be provided in the class.
 * @param onGetItemViewLayout A lambda returning the int of the layout to inflate.
 * @param onGetItemId A lambda returning some stable id for the data used in notifyItemXRemoved
 */
class SimpleAdapter<
        DataType,
        Binding : ViewDataBinding
        >(
    private val onGetItemViewLayout: (data: List<DataType>, pos: Int) -> Int,
    private val onGetItemId: ((data: List<DataType>, pos: Int) -> Long)? = null
) : RecyclerView.Adapter<SimpleViewHolder<DataType, Binding>>()
{

    var pauseRendering = false
    // Assigning a new list also clears itemIdCache, because the cached positions belong to the
    // list being replaced.
    private var _data: MutableList<DataType> = ArrayList()
       private set(value) {
            field = value
            itemIdCache.clear()
       }
    private var itemIdCache: MutableMap<Long, Int> = mutableMapOf()
    val data: List<DataType> get() = _data

    // Resolved lazily on first access through the dependency injector
    private val watcher: AdapterDataWatcher by LazyInjectorProperty { thisRef ->
        lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(AdapterDataWatcher::class, null) as AdapterDataWatcher
        }
    }

    // Each updateData() pushes a fresh ReplaySubject. asObservable() switches to the newest one,
    // so subscribers get every holder bound since the last update, late subscribers included.
    private val viewHolderSwitcherSubject: BehaviorSubject<ReplaySubject<SimpleViewHolder<DataType, Binding>>> = BehaviorSubject.create()

    init {
        if (onGetItemId != null)
            // Stable ids are turned on only when an id lambda is given. RecyclerView rejects this
            // call once observers are registered, so it must stay in init.
            setHasStableIds(true)
    }

    // If reading the list throws IllegalStateException, the adapter reports zero items instead of
    // failing the layout pass.
    override fun getItemCount(): Int = try {
        data.size
    } catch(e: IllegalStateException) {
        Timber.e(e, "Adapter's data is in a bad state, let's return 0 for the size")
        0
    }

    // The returned value must be a layout resource id, because onCreateViewHolder inflates the
    // view type directly.
    override fun getItemViewType(position: Int): Int = onGetItemViewLayout(data, position)

    override fun getItemId(position: Int): Long {
        val itemId: Long = try {
            // Without an id lambda, the RecyclerView default id is used.
            onGetItemId?.run { this(data, position) } ?: super.getItemId(position)
        } catch(e: IllegalStateException) {
            Timber.e(e, "getItemId() throw, we should have crashed here - are we trying to render old data?")
            super.getItemId(position)
        }

        // Records the last position each id was reported at; a duplicate id overwrites the earlier
        // entry.
        itemIdCache[itemId] = position
        return itemId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<DataType, Binding> {
        Timber.d("About to inflate: %s", parent.resources.getResourceName(viewType))
        val itemView = parent.layoutInflater.inflate(viewType, parent, false)
        return SimpleViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder<DataType, Binding>, position: Int) {
        // While paused, the holder keeps its previous item and nothing is emitted.
        if(pauseRendering) { return }

        holder.item = data[position]
        // A holder bound again in place (stable ids keep it from being recycled) drops the
        // subscriptions of its earlier binding, as a recycled one does, so the streams built in
        // asObservable() hold one subscription per holder and not one per binding.
        holder.clearSubscriptions()
        // This is null until the first updateData(), so holders bound before then are never
        // emitted.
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

    fun asObservable(): Observable<SimpleViewHolder<DataType, Binding>> {
        return viewHolderSwitcherSubject
            .hide()
            .switchMap { it.hide() }
    }

    fun updateData(dataSet: List<DataType>) {
        Ui.execute {
            // A new stream starts even when the same list is passed again.
            viewHolderSwitcherSubject.onNext(ReplaySubject.create<SimpleViewHolder<DataType, Binding>>())

            // Same data and is a RealmList already - just notify the data was changed
            if(dataSet === _data && (dataSet is RealmResults<*> || dataSet is RealmList<*>)) {
                notifyItemRangeChanged(0, 0)
                return@execute
            }

            // A MutableList is kept by reference, so later changes made by the caller show
            // through. Any other list is copied.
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

    fun moveItemPosition(fromItem: DataType, toItem: DataType) {
        Ui.execute{
            // indexOf matches the first equal item. If either item is missing, nothing moves and
            // nothing is notified.
            val fromIndex = _data.indexOf(fromItem)
            val toIndex = _data.indexOf(toItem)

            if(fromIndex > -1 && toIndex > -1) {
                _data.move(fromIndex, toIndex)
                notifyItemMoved(fromIndex, toIndex)
            }
        }
    }
}
