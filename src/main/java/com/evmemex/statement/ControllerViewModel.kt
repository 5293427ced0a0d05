/*
 * Adapts a statement screen controller into the StatementView.ViewModel that the statement logic
 * consumes. Most UI-pattern behaviour is delegated to shared implementations built from the
 * controller's activity, data binding and adapter. This class adds click streams and dialog
 * helpers. Floating action bar selections become one shared stream of item ids, which is split per
 * menu id. Adapter item clicks are filtered by row element type. The activity is dereferenced with
 * !! during construction and in every dialog method, so the controller must have an activity
 * whenever these run.
 */
package com.evmemex.statement

import androidx.databinding.ViewDataBinding
import com.evmemex.AdapterViewModel
import com.evmemex.BottomSheetMenuViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.datastore.model.Document
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.document.edit.DocumentComponent
import com.evmemex.invoice2goplus.R
import com.evmemex.renderable.RenderableViewModel
import com.evmemex.renderable.SimpleRenderableViewModel
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.MessagingViewModel
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleBottomSheetMenuViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleMessagingViewModel
import com.evmemex.uipattern.showItemDialog
import com.evmemex.uipattern.showStatementFilterDialog
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

internal class ControllerViewModel(
    val controller: StatementView.Controller
) :
    AdapterViewModel<DocumentComponent.RowElement, ViewDataBinding> by SimpleAdapterViewModel(
        controller.adapter,
        controller.updateBindingFunc
    ),
    BottomSheetMenuViewModel by SimpleBottomSheetMenuViewModel(controller.activity!!),
    ErrorViewModel by SimpleErrorViewModel.INSTANCE,
    LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
    PageResultViewModel<StatementParams> by controller.SimplePageResultViewModel(),
    RenderableViewModel by SimpleRenderableViewModel(controller),
    StatementView.ViewModel,
    BannerViewModel by AutoBannerViewModel(controller.dataBinding),
    MessagingViewModel by SimpleMessagingViewModel(controller) {

  /**
   * share() multicasts one subscription to the action bar's selections across the five menu-id
   * streams, instead of each stream subscribing on its own.
   */
  private val fabSelection: Observable<Int> =
    controller
        .dataBinding
        .floatingActionBar
        .selection()
        .map { it.itemId }
        .share()

  /**
   * Keeps only selections whose item id equals the receiver. For example,
   * R.id.menu_send.fabSelectionFor() emits Unit only when the send item is chosen.
   */
  private fun Int.fabSelectionFor(): Observable<Unit> = fabSelection
      .filter { it == this }
      .map { Unit }

  override fun showErrorDialog(): Observable<Unit> {
    // The dialog's emitted value is discarded, so subscribers only learn that the dialog produced
    // a result.
    return controller.activity!!.showConfirmationDialog(
        message = StringInfo(R.string.statement_fetching_failure),
        positiveButton = StringInfo(R.string.ok)
    ).map { Unit }
  }

  override val filterClicks: Observable<Unit> =
    controller.dataBinding.filterUnpaid.clicks()

  override val dateRangeClicks: Observable<Unit> =
    R.id.menu_date.fabSelectionFor()

  /**
   * The itemClicks predicate admits only DocumentElement rows, so every item that reaches cast has
   * that type.
   */
  override val documentClicks: Observable<Document> =
    controller.adapter
        .itemClicks { it.item is DocumentComponent.DocumentElement }
        .cast(DocumentComponent.DocumentElement::class.java)
        .map { it.document }

  override val sendClicks: Observable<Unit> =
    R.id.menu_send.fabSelectionFor()

  override val paymentClicks: Observable<Unit> =
    R.id.menu_payments.fabSelectionFor()

  override fun showFilterDialog(onlyUnpaid: Boolean): Observable<Boolean> {
    return controller.activity!!.showStatementFilterDialog(onlyUnpaid)
  }

  override fun showPaymentOptionsDialog(): Observable<Int> {
    // The dialog offers a single entry, mark all as paid, and each resource id is wrapped in
    // StringInfo for its label.
    return controller.activity!!.showItemDialog(
        title = R.string.menu_item_payment,
        data = listOf(R.string.menu_item_mark_all_as_paid)
    ) { StringInfo(it) }
  }

  override fun showMarkAllAsPaidConfirmationDialog(): Observable<Boolean> {
    return controller.activity!!.showConfirmationDialog(
        title = StringInfo(R.string.statement_edit_mark_paid_dialog_title),
        message = StringInfo(R.string.statement_edit_mark_paid_dialog_message),
        positiveButton = StringInfo(R.string.bulk_mark_as_paid_confirm_ok),
        negativeButton = StringInfo(R.string.bulk_mark_as_paid_confirm_cancel)
    )
  }

  /**
   * This is not part of StatementView.ViewModel, so it is reachable only through this class.
   */
  val moreClicks: Observable<Unit> =
    controller.dataBinding.floatingActionBar.moreTapped()

  override val showPreviewClicks: Observable<Unit> =
    controller.menuItemClicks(R.id.menu_preview)
        .map { Unit }
  /**
   * hide() exposes the controller's subject as a plain Observable, so subscribers cannot emit into
   * it.
   */
  override val hidePreviewClicks: Observable<Unit> =
    controller.hidePreviewSubject.hide()
  override val printClicks: Observable<Unit> =
    R.id.menu_print.fabSelectionFor()
  override val exportClicks: Observable<Unit> =
    R.id.menu_export.fabSelectionFor()

  /**
   * Each ViewState is handled by a StatementViewControllerRenderViewState bound to this view
   * model, wrapped through RxUi.ui.
   */
  override val render: Consumer<StatementView.ViewState> =
  RxUi.ui(uiAction = StatementViewControllerRenderViewState(this))

  /**
   * A click on any CommonLabelElement row counts as an online payment click, and the clicked
   * element itself is dropped.
   */
  override val onlinePaymentClicks: Observable<Unit> =
    controller.adapter.itemClicks { it.item is DocumentComponent.CommonLabelElement }
        .cast(DocumentComponent.CommonLabelElement::class.java)
        .map { Unit }
}
