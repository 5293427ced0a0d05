/*
 * Keeps a RecyclerView adapter in step with a live Realm collection by turning Realm change sets
 * into item-level adapter notifications. Each watch call moves the single shared listener from the
 * previous collection to the new one. Attach and detach callbacks add or remove that same
 * listener. Collections other than RealmResults or RealmList get no listener, so their changes
 * produce no notifications.
 */
package com.evmemex.widget

import androidx.recyclerview.widget.RecyclerView
import io.realm.OrderedRealmCollection
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.RealmResults

class RealmAdapterDataWatcher : AdapterDataWatcher {

    private var adapter: RecyclerView.Adapter<*>? = null

    /**
     * The getter returns null once the collection is no longer valid, so adding or removing the
     * listener quietly does nothing for a closed or deleted collection.
     */
    private var realmData: OrderedRealmCollection<*>? = null
        get() {
            val result = field
            return if (result != null && result.isValid) result else null
        }

    override fun <DataType> watch(adapter: SimpleAdapter<DataType, *>, data: Collection<DataType>) {
        this.adapter = adapter
        removeListener(realmData)
        // A collection that is not a Realm collection becomes null here, so no updates are sent
        // for it.
        realmData = data as? OrderedRealmCollection<*>
        addListener(realmData)
    }

    override fun <DataType> watch(adapter: SimpleAdapter2<DataType>, data: Collection<DataType>) {
        this.adapter = adapter
        removeListener(realmData)
        realmData = data as? OrderedRealmCollection<*>
        addListener(realmData)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        addListener(realmData)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        removeListener(realmData)
    }

    private val listener = OrderedRealmCollectionChangeListener<Any> { collection, changeSet ->
        if (changeSet == null) {
            // The whole thing has been updated
            adapter?.notifyDataSetChanged()
            return@OrderedRealmCollectionChangeListener
        }
        // For deletions, the adapter has to be notified in reverse order.
        val deletions = changeSet.deletionRanges
        // Removing from the highest range first keeps lower indices valid: with ranges at 1
        // (length 1) and 5 (length 2), removing 5–6 first leaves index 1 untouched, whereas
        // removing 1 first would shift the later range down to 4.
        for (range in deletions.indices.reversed().asSequence().map { deletions[it] }) {
            adapter?.notifyItemRangeRemoved(range.startIndex, range.length)
        }

        val insertions = changeSet.insertionRanges
        for (range in insertions) {
            adapter?.notifyItemRangeInserted(range.startIndex, range.length)
        }

        val modifications = changeSet.changeRanges
        for (range in modifications) {
            adapter?.notifyItemRangeChanged(range.startIndex, range.length)
        }
    }

    private fun addListener(data: OrderedRealmCollection<*>?) {
        when (data) {
            is RealmResults<*> -> (data as RealmResults<RealmModel>).addChangeListener(listener as OrderedRealmCollectionChangeListener<RealmResults<RealmModel>>)
            is RealmList<*> -> (data as RealmList<RealmModel>).addChangeListener(listener as OrderedRealmCollectionChangeListener<RealmList<RealmModel>>)
        }
    }

    private fun removeListener(data: OrderedRealmCollection<*>?) {
        when (data) {
            is RealmResults<*> -> (data as RealmResults<RealmModel>).removeChangeListener(listener as OrderedRealmCollectionChangeListener<RealmResults<RealmModel>>)
            is RealmList<*> -> (data as RealmList<RealmModel>).removeChangeListener(listener as OrderedRealmCollectionChangeListener<RealmList<RealmModel>>)
        }
    }

}
