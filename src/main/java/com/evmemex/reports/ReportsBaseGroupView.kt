/*
 * Renders a list of entries as vertically stacked child views, reusing existing children by
 * position and leaving view creation and binding to subclasses. setContent stores the entries and
 * currency, then rebuilds. Each rebuild starts fresh action, tab and filter lists that
 * bindChildData can fill with per-child observables, then publishes them through BehaviorSubjects.
 * actionClicks, filterClicks and tabSelected merge the latest published lists, so subscribers see
 * events only from the current children.
 */
package com.evmemex.reports

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evmemex.Locales
import com.evmemex.datastore.model.ReportsEntity.ReportsFilter
import com.evmemex.datastore.model.secondary.IReportsTab
import com.evmemex.deeplink.DeepLink
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Currency

abstract class ReportsBaseGroupView<in T>(context: Context, attrs: AttributeSet?)
    : LinearLayout(context, attrs) {
    protected open val elementSpacing: Int = 0
    /**
     * Null until setContent runs, so contentCount is 0 and a rebuild binds nothing.
     */
    private var content: List<T>? = null
    private var currency: Currency = Locales.companyCurrency

    protected lateinit var tabList: MutableList<Observable<IReportsTab>>
    protected val tabSubject: BehaviorSubject<List<Observable<IReportsTab>>> = BehaviorSubject.create()

    protected lateinit var actionList: MutableList<Observable<ReportClicks>>
    protected val actionSubject: BehaviorSubject<List<Observable<ReportClicks>>> = BehaviorSubject.create()

    protected lateinit var filterList: MutableList<Observable<ReportsFilter>>
    protected val filterSubject: BehaviorSubject<List<Observable<ReportsFilter>>> = BehaviorSubject.create()

    init {
        orientation = LinearLayout.VERTICAL
    }

    fun setContent(content: List<T>, currency: Currency) {
        this.content = content
        this.currency = currency
        notifyDatasetUpdated()
    }

    /**
     * switchMap drops subscriptions to the previous lists when a rebuild emits new ones, and the
     * BehaviorSubject replays the latest lists to late subscribers.
     */
    fun actionClicks(): Observable<ReportClicks> = actionSubject.switchMap { Observable.fromIterable(it).flatMap { it } }

    fun filterClicks(): Observable<ReportsFilter> =
            filterSubject.switchMap { Observable.fromIterable(it).flatMap { it } }

    fun tabSelected(): Observable<IReportsTab> = tabSubject.switchMap { Observable.fromIterable(it).flatMap { it } }


    protected fun notifyDatasetUpdated() {
        // These lateinit lists must be assigned here, before bindChildData can add to them.
        actionList = ArrayList()
        tabList = ArrayList()
        filterList = ArrayList()

        content?.forEachIndexed { index, entry ->
            val view = if (shouldRecycleChild(index, entry))
                            getChildAt(index)
                       else {
                           // The old child is removed at the same index so the replacement keeps
                           // its position.
                           if (childCount > index) {
                               removeViewAt(index)
                           }
                           constructChildView(index, entry, currency)
                               .also {
                                   // Only an unparented view is added, since addView rejects a
                                   // view that already has a parent.
                                   if (it.parent == null) {
                                       addView(it, index)
                                   }
                               }
                       }

            bindChildData(index, view, entry, currency)

            if (view.layoutParams == null) {
                view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            // With three entries and spacing 8, children 0 and 1 get bottomMargin 8 and the last
            // child gets 0.
            with(view.layoutParams as MarginLayoutParams) {
                if (elementSpacing > 0 && index < contentCount - 1) {
                    bottomMargin = elementSpacing
                } else {
                    // We're recycling here, so need to clear any previous bottom margin that may have been set
                    bottomMargin = 0
                }
            }
        }

        // Trims leftovers when the new content is shorter, for example five children and three
        // entries removes the last two.
        while (childCount > contentCount) {
            removeViewAt(childCount-1)
        }

        emitObservableLists()
    }

    /**
     * By default any existing child at that index is reused; an override returning false forces a
     * new view.
     */
    protected open fun shouldRecycleChild(index: Int, entry: T): Boolean {
        return childCount > index
    }

    /**
     * Runs after every child is bound, so each subject receives a complete list.
     */
    protected open fun emitObservableLists() {
        actionSubject.onNext(actionList)
        tabSubject.onNext(tabList)
        filterSubject.onNext(filterList)
    }

    protected abstract fun bindChildData(index: Int, view: View, entry: T, currency: Currency)

    protected abstract fun constructChildView(index: Int, entry: T, currency: Currency): View

    open protected val contentCount: Int
        get() = content?.size ?: 0

    sealed class ReportClicks(val deepLink: DeepLink) {
        class MetricClicks(deepLink: DeepLink) : ReportClicks(deepLink)

        class ListClicks(deepLink: DeepLink) : ReportClicks(deepLink)

        class ContentClicks(deepLink: DeepLink, private val type: Type) : ReportClicks(deepLink) {
            enum class Type {LINK, TEXT, SUMMARY}
        }
        class ChartClicks(deepLink: DeepLink) : ReportClicks(deepLink)
    }
}
