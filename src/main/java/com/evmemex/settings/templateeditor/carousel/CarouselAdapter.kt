/*
 * Shows template choices as a horizontal list and binds each row's template and highlight state
 * from its TemplateData. RxDataAdapter2 inflates one carousel item binding per row and keys rows
 * by item id. SimpleAdapterViewModel2 calls updateDataFunction to fill each row. attach gives the
 * adapter its controller, RecyclerView and horizontal layout manager; the remaining methods pass
 * clicks, data sets and id-based refreshes straight through to the adapter.
 */
package com.evmemex.settings.templateeditor.carousel

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evmemex.app.databinding.ListItemTemplateCarouselBinding
import com.evmemex.settings.templateeditor.carousel.CarouselPresenter.TemplateData
import com.evmemex.uipattern.SimpleAdapterViewModel2
import com.evmemex.utils.ExceptionUtil
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate
import com.evmemex.widget.layoutInflater

import io.reactivex.Observable

class CarouselAdapter {

    /**
     * Rows are keyed by TemplateData.id, the same kind of value that notifyItemById takes.
     */
    private val adapter = RxDataAdapter2<TemplateData>(
        onGetViewDelegate = { parent ->
            ViewDelegate.ViewBinding(ListItemTemplateCarouselBinding.inflate(parent.layoutInflater, parent, false))
        },
        onGetItemId = { item -> item.id }
    )

    val view = SimpleAdapterViewModel2(adapter, ::updateDataFunction)

    internal fun updateDataFunction(
        viewDelegate: ViewDelegate,
        adapterItem: AdapterItem2<TemplateData>
    ) {
        // For any other delegate or binding type, ExceptionUtil.throwIfDebug receives the error
        // and the row is then left unbound.
        if (viewDelegate !is ViewDelegate.ViewBinding || viewDelegate.binding !is ListItemTemplateCarouselBinding) {
            ExceptionUtil.throwIfDebug(
                IllegalStateException("Should be ViewDelegate.ViewBinding of ${ListItemTemplateCarouselBinding::class.simpleName}")
            )
            return
        }

        with(viewDelegate.binding) {
            template = adapterItem.item.template
            // selected drives the highlight, so a row stays highlighted until its TemplateData
            // comes back with selected set to false.
            highlighted = adapterItem.item.selected
        }
    }

    fun attach(controller: CarouselController, recyclerView: RecyclerView) {
        adapter.attach(controller, recyclerView, LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false))
    }

    fun itemClicks(): Observable<TemplateData> = adapter.itemClicks()

    fun setData(dataSet: List<TemplateData>) = adapter.setData(dataSet)

    fun updateData(dataSet: List<TemplateData>) = adapter.updateData(dataSet)

    fun notifyItemById(id: Long) = adapter.notifyItemById(id)

}
