/*
 * Base for report groups whose rows come from a data-binding layout; subclasses give the layout id
 * and fill one binding per entry. constructChildView inflates a detached binding root.
 * bindChildData then gets the binding from that view and passes it to populateChildDatabinding.
 */
package com.evmemex.reports

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.evmemex.databinding.getOrCreateBinding
import com.evmemex.databinding.inflateBinding
import com.evmemex.datastore.model.secondary.IReportsList
import com.evmemex.datastore.model.secondary.IReportsListContent
import java.util.Currency

abstract class ReportsGroupLayoutView<V : ViewDataBinding>(
        context: Context,
        attrs: AttributeSet?
) : ReportsBaseGroupView<IReportsListContent>(context, attrs) {

    private val layoutInflater = LayoutInflater.from(context)

    @get:LayoutRes
    protected abstract val layoutId: Int
    protected abstract fun populateChildDatabinding(index: Int, entry: IReportsListContent, dataBinding: V, currency: Currency)

    var isViewInLastPosition: Boolean = false

    /**
     * Takes the entry list out of the IReportsList and passes it to the base setContent overload.
     */
    fun setContent(content: IReportsList, currency: Currency) {
        setContent(content.content, currency)
    }

    override fun constructChildView(index: Int, entry: IReportsListContent, currency: Currency): View {
        // A null parent with attach set to false returns the inflated root without attaching it to
        // any parent.
        return layoutInflater.inflateBinding<V>(layoutId, null, false).root
    }

    /**
     * The view must come from constructChildView, so that its binding is of type V.
     */
    override fun bindChildData(index: Int, view: View, entry: IReportsListContent, currency: Currency) {
        @Suppress("UNCHECKED_CAST")
        populateChildDatabinding(index, entry, view.getOrCreateBinding<V>(), currency)
    }
}
