/*
 * Connects the client profile screen's views to the ClientProfile.ViewModel contract. Most
 * behaviour (loading, deletion, refresh, pagination, mark-as-paid/sent, receipts, errors,
 * navigation) is delegated to ready-made helpers built from the controller's adapter, activity and
 * data binding. The class body turns view clicks, menu selections, tab changes and row taps into
 * Observables for the presenter to subscribe to. The render consumer sends each
 * ClientProfile.ViewState to ViewStateRenderer. Dialog methods return Observables that emit the
 * user's choice.
 */
package com.evmemex.client

import com.evmemex.AdapterViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.RefreshViewModel
import com.evmemex.StartActivityViewModel
import com.evmemex.app.databinding.ListItemDocumentBinding
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentFiltering
import com.evmemex.document.BaseDocumentListPresenter
import com.evmemex.document.DefaultPaymentReceiptsViewModel
import com.evmemex.document.MarkAsPaidViewModel
import com.evmemex.document.MarkAsSentViewModel
import com.evmemex.document.PaymentReceiptsViewModel
import com.evmemex.document.SimpleMarkAsPaidViewModel
import com.evmemex.document.SimpleMarkAsSentViewModel
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.AutoPaginationIndicatorViewModel
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleAutoPaginationIndicatorViewModel
import com.evmemex.uipattern.SimpleDeleteViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleRefreshViewModel
import com.evmemex.uipattern.SimpleStartActivityViewModel
import com.evmemex.uipattern.createPopupMenu
import com.evmemex.uipattern.showDocumentFilterDialog
import com.evmemex.uipattern.showItemDialog
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.selections
import io.reactivex.Observable

/**
 * All delegates are built once, at construction, and several dereference controller.activity with
 * !!, so constructing this while the controller has no activity throws a NullPointerException.
 */
class ControllerViewModel(
        val controller: ClientProfile.Controller
) : ClientProfile.ViewModel,
        ConfirmExitViewModel by controller.SimpleConfirmExitViewModel(),
        AdapterViewModel<Document, ListItemDocumentBinding> by SimpleAdapterViewModel(controller.adapter, BaseDocumentListPresenter.rowRenderFunc(true)),
        LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
        PaymentReceiptsViewModel by DefaultPaymentReceiptsViewModel(controller.activity!!),
        DeleteViewModel by SimpleDeleteViewModel(
                controller = controller,
                adapter = controller.adapter
        ),
        RefreshViewModel by SimpleRefreshViewModel(controller.dataBinding.contentActivity),
        ErrorViewModel by SimpleErrorViewModel.INSTANCE,
        AutoPaginationIndicatorViewModel by SimpleAutoPaginationIndicatorViewModel(
                indicatorView = controller.dataBinding.loadingPagination
        ),
        MarkAsPaidViewModel by SimpleMarkAsPaidViewModel(
                activity = controller.activity!!,
                adapter = controller.adapter
        ),
        MarkAsSentViewModel by SimpleMarkAsSentViewModel(controller.activity, adapter = controller.adapter),
        StartActivityViewModel by SimpleStartActivityViewModel(controller),
        PageResultViewModel<Any> by controller.SimplePageResultViewModel<Any>()
{
    /**
     * Menu item events are mapped to Unit, so subscribers learn only that the item was chosen, not
     * which view raised it.
     */
    override val editClicks = controller.menuItemClicks(R.id.menu_edit)
            .map { Unit }
    override val deleteClicks = controller.menuItemClicks(R.id.menu_delete)
            .map { Unit }

    /**
     * Quick actions for adding a missing number or email are separate streams from the ones that
     * use an existing value.
     */
    override val addNumberClicks = controller.dataBinding.quickAction.actionAddNumber.clicks()
    override val addEmailClicks = controller.dataBinding.quickAction.actionAddEmail.clicks()
    /**
     * The quick-action button, the email row and its action icon are merged, so any of the three
     * triggers the same email action.
     */
    override val emailClicks = Observable.merge(
            controller.dataBinding.quickAction.actionQuickEmail.clicks(),
            controller.dataBinding.email.root.clicks(),
            controller.dataBinding.email.action1.clicks()
    )

    /**
     * A tap on the phone row or its first action places a call.
     */
    override val phoneCallClicks = Observable.merge(
            controller.dataBinding.phone.root.clicks(),
            controller.dataBinding.phone.action1.clicks()
    )
    /**
     * The phone row's second action sends a message instead of calling.
     */
    override val phoneMessageClicks = controller.dataBinding.phone.action2.clicks()

    /**
     * Uses the same pattern as the phone row: the row or its first action calls and the second
     * action messages.
     */
    override val mobileCallClicks = Observable.merge(
            controller.dataBinding.mobile.root.clicks(),
            controller.dataBinding.mobile.action1.clicks()
    )
    override val mobileMessageClicks = controller.dataBinding.mobile.action2.clicks()
    /**
     * A tap on the address row or its map icon is treated as one address action.
     */
    override val billingAddressClicks = Observable.merge(
            controller.dataBinding.billingAddress.root.clicks(),
            controller.dataBinding.billingAddress.map.clicks()
    )
    override val shippingAddressClicks = Observable.merge(
            controller.dataBinding.shippingAddress.root.clicks(),
            controller.dataBinding.shippingAddress.map.clicks()
    )
    /**
     * A tap on the website row or its action icon opens the same target.
     */
    override val websiteClicks = Observable.merge(
            controller.dataBinding.website.root.clicks(),
            controller.dataBinding.website.action1.clicks()
    )
    override val fabClicks = controller.dataBinding.create.clicks()
    override val quickCallClicks = controller.dataBinding.quickAction.actionQuickCall.clicks()
    override val quickMessageClicks = controller.dataBinding.quickAction.actionQuickMessage.clicks()
    /**
     * The selected tab position is used as an index into ClientProfile.Tab.values(), so tab order
     * in the layout must match the enum's declaration order. For example, position 1 maps to the
     * second constant, and a tab with no matching constant throws.
     */
    override val tabChanges = controller.dataBinding.tabs.selections().map { position ->
        ClientProfile.Tab.values()[position.position]
    }
    /**
     * Each row's root click emits its Document paired with the holder's adapterPosition at click
     * time. That position can be RecyclerView.NO_POSITION (-1) while the row is being removed or
     * rebound.
     */
    override val viewDoc: Observable<Pair<Document, Int>> = controller.adapter
            .eventsWithAdapterItem { adapterItem -> adapterItem.dataBinding.root.clicks() }
            .map { (adapterItem, _) -> adapterItem.item to adapterItem.holder.adapterPosition }
    override val filterClicks = controller.dataBinding.filterTrigger.clicks()
    override val featureHighlightClicks = controller.dataBinding.featureHighlight.root.clicks()
    override val featureLockClicks: Observable<Unit> = controller.dataBinding.featureLock.clicks()

    override val createStatementClicks = controller.dataBinding.createStatement.clicks()

    /**
     * Passing this gives ViewStateRenderer access to the views and delegated helpers exposed here.
     */
    override val render: Consumer<ClientProfile.ViewState> = RxUi.ui<ClientProfile.ViewState>(uiAction = ViewStateRenderer(this))

    /**
     * The numbers are shown as their own labels, and the chosen string is emitted.
     */
    override fun contactNumberChooser(titleResId: Int, numbers: List<String>): Observable<String> =
            controller.activity!!.showItemDialog(titleResId, data = numbers) { number -> number }

    /**
     * The popup is anchored to the create button and emits the id of the chosen menu item.
     */
    override fun showCreateOptions(createStatementEnabled: Boolean, quicksaleEnabled: Boolean): Observable<Int> =
            controller.activity!!.createPopupMenu(controller.dataBinding.create, R.menu.client_profile_create) {
                // Only offer the create actions that are currently available
                findItem(R.id.menu_create_statement)?.isVisible = createStatementEnabled
                findItem(R.id.menu_create_quicksale)?.isVisible = quicksaleEnabled
            }

    /**
     * The dialog opens with currentFilter preselected and emits the filtering the user picks.
     */
    override fun showFilterDialog(currentFilter: DocumentFiltering): Observable<DocumentFiltering> =
            controller.activity!!.showDocumentFilterDialog(currentFilter)
}
