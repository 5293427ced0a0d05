/*
 * Shows one ReportsCardLayout per report card. After filling each card, it adds the card's action,
 * tab and filter streams to the shared lists.
 */
package com.evmemex.reports

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.evmemex.datastore.model.secondary.IReportsCard
import java.util.Currency

class ReportsDashboardContainer(
        context: Context,
        attrs: AttributeSet?
) : ReportsBaseGroupView<IReportsCard>(context, attrs) {

    override fun constructChildView(index: Int, entry: IReportsCard, currency: Currency): View {
        return ReportsCardLayout(context)
    }

    /**
     * Because of the safe cast, a view that is not a ReportsCardLayout is neither filled nor added
     * to any list.
     */
    override fun bindChildData(index: Int, view: View, entry: IReportsCard, currency: Currency) {
        (view as? ReportsCardLayout)?.let {
            it.setContent(entry, currency)
            actionList.add(it.actionClicks())
            tabList.add(it.tabSelected())
            filterList.add(it.filterClicks())
        }
    }
}
