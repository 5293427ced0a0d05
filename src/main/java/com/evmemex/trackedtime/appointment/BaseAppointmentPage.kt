/*
 * Shares the linked-document list between appointment pages. It provides a view model type with a
 * render consumer and row adapter, and an adapter view model that draws each link-document pair as
 * a document row. It also provides a base controller that owns the adapter and attaches it to the
 * page's RecyclerView once the view exists.
 */
package com.evmemex.trackedtime.appointment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.app.databinding.ListItemDocumentBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.LinkedDocument
import com.evmemex.document.BaseDocumentListPresenter
import com.evmemex.invoice2goplus.R
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.DeleteItemTouchHelperCallback
import com.evmemex.widget.RxDataAdapter

/**
 * What the appointment details and edit pages share: the list of linked documents, drawn as
 * document rows.
 */
object BaseAppointmentPage {

    /**
     * Items are link-document pairs; render receives the whole view state.
     */
    interface ViewModel : com.evmemex.ViewModel, AdapterViewModel<Pair<LinkedDocument, Document>, ViewDataBinding> {
        val render: Consumer<AppointmentViewState>
    }

    /**
     * The row lambda casts the binding to ListItemDocumentBinding, matching the list_item_document
     * layout the controller's adapter inflates. Only the Document half of each pair is drawn.
     */
    class AppointmentAdapterViewModel(adapter: RxDataAdapter<Pair<LinkedDocument, Document>, ViewDataBinding>) :
        AdapterViewModel<Pair<LinkedDocument, Document>, ViewDataBinding> by SimpleAdapterViewModel(adapter, { item: AdapterItem<Pair<LinkedDocument, Document>, out ViewDataBinding> ->
            BaseDocumentListPresenter.renderRow(this as ListItemDocumentBinding, item.item.second, item.extras, false)
        })

    abstract class Controller<VM : ViewModel, B : ViewDataBinding>(bundle: Bundle) : BaseDataBindingController<VM, B>(bundle) {
        // Subclasses supply the list view; it must be available by onPostCreateView.
        abstract val documentListRecyclerView: RecyclerView

        /**
         * Swiping a row left is offered only where documents can be unlinked.
         */
        abstract val allowDocumentDeletion: Boolean

        // One adapter per controller, created with the controller.
        val adapter = RxDataAdapter<Pair<LinkedDocument, Document>, ViewDataBinding>(R.layout.list_item_document)

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // Runs after super so the view is in place; with deletion off no touch helper is
            // passed, so rows cannot be swiped.
            adapter.attach(
                this,
                documentListRecyclerView,
                touchHelperCallback = if (allowDocumentDeletion) DeleteItemTouchHelperCallback() else null
            )
        }
    }
}
