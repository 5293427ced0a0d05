/*
 * Adapts a DocumentList.Controller's views, adapter and activity into the DocumentList.ViewModel
 * that the list logic works with. Most behaviour comes through Kotlin interface delegation to
 * Simple and Auto helpers built from the controller's binding, adapter and activity. The class
 * body turns widget clicks, tab selections, adapter item events and filter text into Observables.
 * It also exposes Consumers and dialog calls so that results go back to the screen. Every delegate
 * and stream is built during construction, so the controller's dataBinding, adapter and activity
 * must already exist by then.
 */
package com.evmemex.document

import android.graphics.Point
import android.view.View
import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.RefreshViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemDocumentBinding
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.datastore.model.Estimate
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Optional
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.AutoPaginationIndicatorViewModel
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.InfiniteScrollViewModel
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleAutoPaginationIndicatorViewModel
import com.evmemex.uipattern.SimpleDeleteViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleInfiniteScrollViewModel
import com.evmemex.uipattern.SimpleRefreshViewModel
import com.evmemex.uipattern.showDocumentSortDialog
import com.evmemex.widget.rx.selections
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.Pair
import kotlin.Unit

/**
 * Delegates are created once, in the constructor. The two activity!! calls throw
 * NullPointerException if the controller has no activity attached, while MarkAsSent receives the
 * activity without that check.
 */
internal class DocumentListControllerViewModel(private val controller: DocumentList.Controller) :
    DocumentList.ViewModel,
    RefreshViewModel by controller.dataBinding.swipeRefresh.let(::SimpleRefreshViewModel),
    AdapterViewModel<Document, ListItemDocumentBinding> by SimpleAdapterViewModel(
        controller.adapter,
        BaseDocumentListPresenter.rowRenderFunc()
    ),
    ErrorViewModel by SimpleErrorViewModel.INSTANCE,
    InfiniteScrollViewModel by controller.adapter.let(::SimpleInfiniteScrollViewModel),
    PaymentReceiptsViewModel by controller.activity!!.let(::DefaultPaymentReceiptsViewModel),
    DeleteViewModel by SimpleDeleteViewModel(controller, adapter = controller.adapter),
    BannerViewModel by controller.dataBinding.let(::AutoBannerViewModel),
    AutoPaginationIndicatorViewModel by controller.dataBinding.loadingPagination.let(::SimpleAutoPaginationIndicatorViewModel),
    MarkAsPaidViewModel by SimpleMarkAsPaidViewModel(controller.activity!!, controller.adapter),
    MarkAsSentViewModel by SimpleMarkAsSentViewModel(controller.activity, controller.adapter) {

    /**
     * Each tap on the create button is mapped to a Point by the function that createDocFn builds
     * from the controller.
     */
    override val createDoc: Observable<Point> = controller.dataBinding.create
        .clicks()
        .map(createDocFn(controller))

    /**
     * Adapter events are resolved to their Document with editDocItemSelector and mapped by
     * editDocMapperFn into a Document and Int pair. They then pass only if the predicate built
     * from the controller accepts them.
     */
    override val editDoc: Observable<Pair<Document, Int>> = controller.adapter
        .eventsWithAdapterItem<_, Document>(toItem = editDocItemSelector)
        .map(editDocMapperFn)
        .filter(editDocFilterFn(controller))

    override fun showSortingDialog(currentSorting: DocumentSorting, years: List<Int>): Observable<DocumentSorting> {
        // A position of -1 means no tab is selected and gives null, which keeps tabsValues from
        // being indexed with -1. Any other position must lie within tabsValues.
        val currentTab =
            if (controller.dataBinding.tabs.selectedTabPosition > -1) controller.tabsValues[controller.dataBinding.tabs.selectedTabPosition]
            else null
        // The last argument is true when the tabs row is GONE or the PAID tab is selected. For
        // example, visible tabs on PAID give true, and visible tabs on any other tab give false.
        return controller.activity!!.showDocumentSortDialog(
            currentSorting,
            years,
            controller.documentType,
            controller.dataBinding.tabs.visibility == View.GONE || currentTab == DocumentList.Tabs.PAID
        )
    }

    /**
     * Each tab selection is converted to a DocumentList.Tabs by a mapper that is built from the
     * controller.
     */
    override val tabs: Observable<DocumentList.Tabs> = controller.dataBinding.tabs.selections()
        .map(tabsMapperFn(controller))

    /**
     * A filter change passes only once 500 ms have gone by without another change, timed on the
     * Android main thread. For example, three letters typed 200 ms apart yield a single emission
     * 500 ms after the last letter.
     */
    override val filterDocument: Observable<Optional<String>> = controller.filterViewChanges()
        .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

    override val sortAndFilterClicks: Observable<Unit> = controller.dataBinding.sortContainer.sortTrigger.clicks()

    override val sortOrderClicks: Observable<Unit> = controller.dataBinding.sortContainer.orderTrigger.clicks()

    /**
     * Both bulk streams emit the adapter's Int-keyed Document map when the matching bulk-mode menu
     * item is tapped.
     */
    override val bulkMarkAsApproved: Observable<Map<Int, Document>> =
        controller.adapter.bulkModeMenuItemClicks(R.id.menu_estimate_approve)

    override val bulkMarkAsDeclined: Observable<Map<Int, Document>> =
        controller.adapter.bulkModeMenuItemClicks(R.id.menu_estimate_decline)

    override val render: Consumer<DocumentList.ViewState> = controller.renderConsumer

    /**
     * The renderTotalFn output is wrapped by RxUi.ui with true as its first argument, unlike the
     * one-argument form used for the other Consumers here.
     */
    override val renderTotal: Consumer<DocumentList.TotalState> = RxUi.ui(true, renderTotalFn(controller))

    /**
     * The plural message depends on newStatus: APPROVED uses the approved text, and any other
     * status uses the declined text. The quantity is items.size, so three items select the plural
     * form for 3.
     */
    override fun showMarkEstimateStatusConfirmation(
        items: Map<Int, Document>,
        newStatus: Estimate.Status
    ): Observable<Boolean> =
        controller.activity!!.showConfirmationDialog(
            message = if (newStatus == Estimate.Status.APPROVED)
                StringInfo(R.plurals.estimate_bulk_mark_approved, quantity = items.size)
            else StringInfo(R.plurals.estimate_bulk_mark_declined, quantity = items.size),
            positiveText = StringInfo(R.string.estimate_bulk_mark_confirm_ok),
            negativeText = StringInfo(R.string.estimate_bulk_mark_confirm_cancel)
        )

    override val showWarningMessage: Consumer<CharSequence> = RxUi.ui { toast(it) }

    /**
     * switchMap drops the previous inner stream whenever showBanner emits again, so only the work
     * for the latest value stays subscribed.
     */
    override fun quarantineDocs(showBanner: Observable<Boolean>): Observable<Unit> =
        showBanner.switchMap { quarantineDocsFn(this, controller)(it) }

    override val bulkActionCompleted: Consumer<Unit> = RxUi.ui { controller.closeAction() }

    /**
     * Setting GONE hides the banner and also frees its space in the layout, without touching the
     * banner's contents.
     */
    override fun removeBanner() {
        controller.dataBinding.bannerAlertItem.visibility = View.GONE
    }

    /**
     * Taps on the two banner buttons are mapped to BannerClicks by separate functions, then merged
     * into one stream in the order they arrive.
     */
    override val bannerClicks: Observable<DocumentList.BannerClicks> =
        controller.dataBinding.bannerAlertItem.cta1Clicks().map(bannerClicksCta1Fn)
            .mergeWith(
                controller.dataBinding.bannerAlertItem.cta2Clicks().map(bannerClicksCta2Fn)
            )
}
