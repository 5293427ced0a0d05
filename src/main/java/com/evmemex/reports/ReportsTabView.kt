/*
 * Shows a tab strip above one report group, and the group shows the content of the currently
 * selected tab. The two-entry list passed to the base class puts the tab list at index 0 and a
 * Unit placeholder at index 1, so child 0 is the tab layout and child 1 the group view. Binding
 * the tab layout records the flagged tab in selectedTab and builds a selection stream, and binding
 * the group reads selectedTab, so child 0 must be bound before child 1. Tab changes rebind the
 * group only once emitObservableLists has handed that stream on and something subscribes.
 */
package com.evmemex.reports

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.evmemex.datastore.model.secondary.IReportsTab
import com.evmemex.datastore.model.secondary.IReportsTabList
import com.evmemex.rx.skipInitialValue
import com.evmemex.widget.I2GTabLayout
import com.evmemex.widget.rx.selections
import io.reactivex.Observable
import java.util.Currency

internal open class ReportsTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ReportsBaseGroupView<Any>(context, attrs) {

    private var tabSelectionObservable: Observable<IReportsTab>? = null
    /**
     * The tab and the currency it was chosen with, which stays null until a tab is flagged
     * selected; while null, binding the group view does nothing.
     */
    private var selectedTab: Pair<IReportsTab, Currency>? = null

    fun setContent(tabList: IReportsTabList, currency: Currency) {
        setContent(listOf(tabList, Unit), currency)
    }

    override fun constructChildView(index: Int, entry: Any, currency: Currency): View =
        when (index) {
            0 -> I2GTabLayout(context, null)

            1 -> ReportsGroupView(context)

            else -> throw RuntimeException("Reports Tab View cannot more than 2 child!")
        }

    override fun bindChildData(index: Int, view: View, entry: Any, currency: Currency) {
        when (view) {
            is I2GTabLayout -> {
                view.run {
                    this.removeAllTabs()

                    val tabs = entry as IReportsTabList
                    tabs.tabs.forEach {
                        // A tab is selected if it is flagged, or if it is the first one added and
                        // no tab is flagged; with flags false, false, tab 0 is selected on screen
                        // but selectedTab is left unchanged.
                        this.addTab(this.newTab().setText(it.label),
                                it.selected || (this.tabCount == 0 && tabs.tabs.none { tab -> tab.selected }))

                        if (it.selected)
                            setSelectedTab(it, currency)
                    }

                    // skipInitialValue drops the current selection so only later changes rebuild
                    // content, and the position indexes into the same tab list that was just
                    // bound.
                    tabSelectionObservable = view.selections()
                            .skipInitialValue()
                            .distinctUntilChanged()
                            .map { tabs.tabs[it.position] }
                            .doOnNext {
                                setSelectedTab(it, currency)
                                // Rebinds only child 1, leaving the tab strip and its selection as
                                // they are.
                                bindChildData(1, this@ReportsTabView.getChildAt(1), it, currency)
                            }
                }
            }

            is ReportsGroupView -> {
                selectedTab?.run {
                    // This currency shadows the parameter, so the content uses the currency stored
                    // with the tab.
                    val (tab, currency) = this
                    view.setContent(tab.tabContent, currency)

                    actionList.add(view.actionClicks())
                    filterList.add(view.filterClicks())
                    tabList.add(view.tabSelected())
                }
            }
        }
    }

    private fun setSelectedTab(tab: IReportsTab, currency: Currency) {
        selectedTab = tab to currency
    }

    override fun emitObservableLists() {
        super.emitObservableLists()
        // Null until the tab layout has been bound; the stream is appended after the base lists,
        // and the whole tab list is then re-emitted.
        tabSelectionObservable?.run {
            tabList.add(this)
            tabSubject.onNext(tabList)
        }
    }
}
