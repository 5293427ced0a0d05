/*
 * Shows one report card: it binds the card's entry and currency, then builds one group view per
 * distinct item group. setContent stores the inputs and rebuilds, reusing child views where it
 * can. Each rebuild collects the click, tab and filter streams of the current views into lists. It
 * pushes those lists into behavior subjects. The public stream methods flatten the latest lists,
 * so subscribers only hear from views bound by the newest setContent.
 */
package com.evmemex.reports

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.evmemex.Locales
import com.evmemex.app.databinding.IncludeComponentReportsCardBinding
import com.evmemex.databinding.getOrCreateBinding
import com.evmemex.databinding.inflateBinding
import com.evmemex.datastore.model.ReportsEntity.ReportsFilter
import com.evmemex.datastore.model.secondary.IReportsCard
import com.evmemex.datastore.model.secondary.IReportsTab
import com.evmemex.invoice2goplus.R
import com.evmemex.reports.ReportsBaseGroupView.ReportClicks
import com.evmemex.rx.mapNotNull
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Currency

class ReportsCardLayout constructor(context: Context, val attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {
    private var entry: IReportsCard? = null
    private var hideCard = false
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Each subject keeps only the latest list, so a subscriber that arrives after setContent still
     * gets the current streams.
     */
    private val actionSubject = BehaviorSubject.create<List<Observable<ReportClicks>>>()
    private val tabSubject = BehaviorSubject.create<List<Observable<IReportsTab>>>()
    private val filterSubject = BehaviorSubject.create<List<Observable<ReportsFilter>>>()
    private var currency: Currency = Locales.companyCurrency

    /**
     * Each call rebuilds the card right away, so it must run on the thread that owns the view.
     */
    fun setContent(content: IReportsCard, currency: Currency, hideCard: Boolean = false) {
        entry = content
        this.currency = currency
        this.hideCard = hideCard
        notifyDataSetUpdated()
    }


    private fun notifyDataSetUpdated() {
        val actions = mutableListOf<Observable<ReportClicks>>()
        val tabs = mutableListOf<Observable<IReportsTab>>()
        val filters = mutableListOf<Observable<ReportsFilter>>()
        dataBinding.setCurrency(currency)
        dataBinding.setEntry(entry)
        // Flattens the card and clears its margins; a later call with hideCard false does not put
        // them back.
        if (hideCard) {
            dataBinding.card.cardElevation = 0f
            dataBinding.card.background = null
            val lp = dataBinding.card.layoutParams
            (lp as? ViewGroup.MarginLayoutParams)?.setMargins(0,0,0,0)
        }
        // A label click emits the entry's first filter at click time; it emits nothing when the
        // entry or its filter list is null or empty.
        filters.add(dataBinding.label.clicks().mapNotNull {
            entry?.filter?.firstOrNull()
        })
        entry?.content?.let {
            // One group view per content group, reusing existing children where possible
            it.groupBy {
                // Items with a null group fall into key 0L, so they share one view with items
                // whose group is 0.
                it.group ?: 0L
            }.entries.forEachIndexed { idx, pair ->
                dataBinding.container.apply {
                    // Child idx is reused when it exists; for example, with 2 children and 3
                    // groups, indexes 0 and 1 are rebound and one view is appended.
                    val view = when (childCount > idx) {
                        true -> getChildAt(idx) as ReportsGroupView
                        false -> ReportsGroupView(context).also { addView(it, LinearLayout.LayoutParams(-1, -2)) }
                    }
                    view.setContent(pair.value, currency)
                    actions.add(view.actionClicks())
                    tabs.add(view.tabSelected())
                    filters.add(view.filterClicks())
                }
            }
            // Drops surplus trailing children; for example, 4 children and 2 groups leaves the
            // first 2.
            while (dataBinding.container.childCount > it.groupBy { it.group ?: 0L }.size) {
                dataBinding.container.removeViewAt(dataBinding.container.childCount - 1)
            }

        }
        actionSubject.onNext(actions)
        tabSubject.onNext(tabs)
        filterSubject.onNext(filters)
    }

    private val dataBinding: IncludeComponentReportsCardBinding by lazy {
        when (childCount > 0) {
            // Reuses the binding of an already-present first child; otherwise it inflates the
            // layout and attaches it to this view.
            true -> getChildAt(0).getOrCreateBinding<IncludeComponentReportsCardBinding>()
            false -> layoutInflater.inflateBinding(
                R.layout.include_component_reports_card,
                this,
                true)
        }
    }

    fun actionClicks(): Observable<ReportClicks> {
        // switchMap drops the streams from the previous setContent and merges every stream in the
        // newest list.
        return actionSubject.switchMap { Observable.fromIterable(it).flatMap { it } }
    }

    fun filterClicks(): Observable<ReportsFilter> {
        return filterSubject.switchMap { Observable.fromIterable(it).flatMap { it } }
    }

    fun tabSelected(): Observable<IReportsTab> {
        return tabSubject.switchMap { Observable.fromIterable(it).flatMap { it } }
    }
}
