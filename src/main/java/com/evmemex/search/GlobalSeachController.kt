/*
 * Base screen for global search that connects a search bar and a RecyclerView to a
 * SearchViewModel. The adapter chooses a row layout and a stable id for each entry, and the bind
 * callback inside viewModel() fills each row binding from its entry. viewModel() also exposes the
 * search-bar and row-click events as Observables, and its render consumer pushes each ViewState
 * into the page flags and the adapter. Scroll position is saved and restored through the
 * ListStateManager delegate: state captured on restore is applied only after render has updated
 * the adapter.
 */
package com.evmemex.search

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemCustomerBinding
import com.evmemex.app.databinding.ListItemDocumentBinding
import com.evmemex.app.databinding.ListItemExpenseItemBinding
import com.evmemex.app.databinding.ListItemProductBinding
import com.evmemex.app.databinding.ListItemSearchFooterBinding
import com.evmemex.app.databinding.ListItemSearchHeaderBinding
import com.evmemex.app.databinding.ListItemTimeItemBinding
import com.evmemex.app.databinding.PageGlobalSearchBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.Time
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.document.BaseDocumentListPresenter
import com.evmemex.invoice2goplus.R
import com.evmemex.number.BitMask
import com.evmemex.rx.RxUi
import com.evmemex.trackedtime.isAppointment
import com.evmemex.trackedtime.isTrackedTime
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.utils.MikezKeyboardUtil
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.SimpleViewHolder
import io.reactivex.Observable

/**
 * Abstract, so a concrete subclass must supply what the base controller still needs; list-state
 * saving is delegated to a ListStateManagerDelegate.
 */
abstract class GlobalSeachController(args: Bundle) : BaseDataBindingController<SearchViewModel, PageGlobalSearchBinding>(args),
    ListStateManager by ListStateManagerDelegate() {

    /**
     * The first lambda maps each entry to its row layout. The second gives stable ids: content
     * rows hash the entity _id, headers use their label's string resource id, and footers hash
     * their content type.
     */
    internal val adapter = RxDataAdapter<SearchViewModel.Entry, ViewDataBinding>(
        { data, position ->
            when (val item = data[position]) {
                is SearchViewModel.Entry.Content -> when (val entity = item.entity) {
                    is Document -> R.layout.list_item_document
                    is Client -> R.layout.list_item_customer
                    is Product -> R.layout.list_item_product
                    is Expense -> R.layout.list_item_expense_item
                    is Time -> R.layout.list_item_time_item
                    else -> throw IllegalArgumentException("Unknown data type: ${data[position]}")
                }
                is SearchViewModel.Entry.Header -> R.layout.list_item_search_header
                is SearchViewModel.Entry.Footer -> R.layout.list_item_search_footer
                // A null entry cannot be drawn, so layout lookup fails fast, while the id lambda
                // below falls back to NO_ID for the same case.
                null -> throw IllegalArgumentException("Unknown data type: null")
            }
        }, { data, position ->
        when (val item = data[position]) {
            is SearchViewModel.Entry.Content -> item.entity._id.hashCode().toLong()
            is SearchViewModel.Entry.Header -> (item.label as StringInfo).resId.toLong()
            is SearchViewModel.Entry.Footer -> item.contentType.hashCode().toLong()
            null -> RecyclerView.NO_ID
        }
    })

    /**
     * Shared by the scroll listener and the view model's hideKeyboard(). It needs an attached
     * activity and also clears focus, so the field stops asking for the keyboard.
     */
    private val hideKeyboardAction: () -> Unit = {
        MikezKeyboardUtil.hideKeyboard(activity!!)
        dataBinding.searchBar.search.clearFocus()
    }

    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)

        // Each row gets a bottom divider with zero padding, except footer rows; the row's entry is
        // read back from its SimpleViewHolder.
        adapter.attach(
            this, dataBinding.recyclerView, itemDecorations = *arrayOf<RecyclerView.ItemDecoration>(DividerDecoration(
                activity!!,
                childDrawMode = { child, parent, _ ->
                    val holder = parent.findContainingViewHolder(child)
                    val item =
                        (holder as? SimpleViewHolder<*, *>)?.item as SearchViewModel.Entry?

                    // footers get no divider
                    if (item is SearchViewModel.Entry.Footer) {
                        BitMask.none
                    } else {
                        DividerDecoration.DrawMode.BOTTOM.toBitMask()
                    }
                },
                childPadding = { _, _, _ ->
                    DividerDecoration.ChildPadding(0, 0)
                }
            ))
        )


        // Posted so it runs after layout, when the search bar's bottom edge is known. The list's
        // top padding is set to that edge so the first row is not hidden under the bar. For
        // example, a bar ending at 168 px gives a top padding of 168, while the other sides keep
        // their current padding.
        dataBinding.recyclerView.post { dataBinding.recyclerView.setPadding(
            dataBinding.recyclerView.paddingLeft,
            dataBinding.searchBar.root.bottom,
            dataBinding.recyclerView.paddingRight,
            dataBinding.recyclerView.paddingBottom
        ) }
        // Focusing the field on creation lets the user type straight away.
        dataBinding.searchBar.search.requestFocus()

        dataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Any non-idle state, whether dragging or settling, dismisses the keyboard. This
                // runs on every state change, not only when a scroll starts.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    hideKeyboardAction()
                }
            }
        })

    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)

        // Only captures the saved state here; restoreListStateOnRender applies it once render has
        // put data into the adapter.
        captureListState(savedViewState)
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        super.onSaveViewState(view, outState)

        // Assumes the list uses a LinearLayoutManager; any other manager makes this cast throw.
        val linearLayoutManager =
            dataBinding.recyclerView.layoutManager as LinearLayoutManager
        saveListState(linearLayoutManager, outState)
    }

    /**
     * The bind lambda runs with the row's binding as receiver, so `this` is the ViewDataBinding
     * chosen by the adapter's layout lookup.
     */
    override fun viewModel(): SearchViewModel = object : SearchViewModel,
        ErrorViewModel by SimpleErrorViewModel.INSTANCE,
        AdapterViewModel<SearchViewModel.Entry, ViewDataBinding>
        by SimpleAdapterViewModel(adapter, { adapterItem ->
        val viewData = this
        val item = adapterItem.item
        if (item is SearchViewModel.Entry.Content) {
            when (viewData) {
                is ListItemDocumentBinding -> {
                    BaseDocumentListPresenter.renderRow(
                        binding = viewData,
                        document = item.document,
                        extras = adapterItem.extras,
                        forClientProfile = false
                    )
                }

                is ListItemCustomerBinding -> {
                    viewData.customer = item.client
                    viewData.amountOwedVisible = true
                }
                is ListItemProductBinding -> {
                    viewData.product = item.product
                    // Missing extras or missing keys both fall back to false.
                    viewData.showProductCode =
                        (item.extras?.getBoolean("showProductCode", false) ?: false)
                    viewData.separatePartsLabor =
                        (item.extras?.getBoolean("separatePartsLabor", false) ?: false)
                    viewData.iconVisible = false
                }
                is ListItemExpenseItemBinding -> {
                    viewData.expense = item.expense
                    viewData.iconVisible = false
                }
                is ListItemTimeItemBinding -> {
                    // A Time that is neither an appointment nor tracked time gets no new time
                    // value here.
                    val entity = item.entity as Time
                    if (entity.isAppointment) {
                        viewData.time = item.appointment
                    } else if (entity.isTrackedTime) {
                        viewData.time = item.trackedTime
                    }
                    // The paint comes from the row's own second-row text view, so text is measured
                    // with that view's font settings.
                    viewData.textPaint = (adapterItem.dataBinding as ListItemTimeItemBinding).content.secondRow.paint
                    viewData.billedStatusEnabled = true
                    viewData.iconVisible = false
                }
            }
        } else if (item is SearchViewModel.Entry.Header) {
            // Safe only because the adapter gave header entries the header layout; any mismatch
            // throws here.
            viewData as ListItemSearchHeaderBinding
            viewData.setLabel(item.label.toString())
        } else if (item is SearchViewModel.Entry.Footer) {
            viewData as ListItemSearchFooterBinding
            // The footer text comes from its footer type's label resource, not from its content
            // type.
            viewData.setLabel(StringInfo(item.type.labelResource).toString())
        }

    }) {
        override val search: Observable<String> =
            dataBinding.searchBar.container.searchQueryChanges()

        override val backButton: Observable<Unit> =
            dataBinding.searchBar.container.leftButtonClicks()

        override val clearButton: Observable<Unit> =
            dataBinding.searchBar.container.rightButtonClicks()

        // Only clicks on content rows pass the filter, so the cast that follows always succeeds.
        override val itemSelected: Observable<SearchViewModel.Entry.Content> =
            adapter.itemClicks { it.item is SearchViewModel.Entry.Content }
                .map { it as SearchViewModel.Entry.Content }

        // Emits the footer's content type rather than the footer type, so the receiver knows which
        // section to expand.
        override val viewMore: Observable<SearchViewModel.Entry.Content.Type> = adapter.itemClicks {
            (it.item as? SearchViewModel.Entry.Footer)?.type == SearchViewModel.Entry.Footer.Type.MORE
        }.map { (it as SearchViewModel.Entry.Footer).contentType }

        override val seeAll: Observable<SearchViewModel.Entry.Content.Type> = adapter.itemClicks {
            (it.item as? SearchViewModel.Entry.Footer)?.type == SearchViewModel.Entry.Footer.Type.SEE_ALL
        }.map { (it as SearchViewModel.Entry.Footer).contentType }

        override val render: Consumer<SearchViewModel.ViewState> =
            RxUi.ui {
                dataBinding.setIsOffline(it.isOffline)
                // The two empty states are exclusive. An empty query with no data shows the global
                // empty state, while a non-empty query with no data shows the no-results message.
                // Neither appears while initialising. For example, query "ab" with an empty data
                // set sets isEmpty, and the message is built with "ab".
                dataBinding.setIsGlobalEmpty(
                    it.query.isEmpty() && it.dataSet.isEmpty() && !it.isInitialising)
                dataBinding.setIsEmpty(it.query.isNotEmpty() && it.dataSet.isEmpty() && !it.isInitialising)
                dataBinding.setEmptyMessage(StringInfo(R.string.global_search_empty_title, it.query))
                dataBinding.setIsLoading(it.isLoading)
                dataBinding.setIsError(it.isError)
                // Data must be in the adapter before the saved scroll position is restored, or the
                // position would refer to rows that don't exist yet.
                adapter.updateData(it.dataSet)

                val linearLayoutManager =
                    dataBinding.recyclerView.layoutManager as LinearLayoutManager

                restoreListStateOnRender(linearLayoutManager)
            }

        override fun hideKeyboard() {
            hideKeyboardAction()
        }

        override fun updateSearchFieldText(text: String) {
            dataBinding.searchBar.container.updateSearchText(text)
        }

        override fun showDialog(
            message: CharSequence,
            title: CharSequence,
            positiveButton: CharSequence,
            negativeButton: CharSequence?
        ): Observable<Boolean> {
            // The returned Observable carries the user's choice from the dialog; the activity must
            // still be attached.
            return activity!!.showConfirmationDialog(
                title = title,
                message = message,
                positiveButton = positiveButton,
                negativeButton = negativeButton
            )
        }
    }
}
