/*
 * Connects the mark-as-paid screen's views to its command stream and renders its state and
 * effects. Error, loading, confirm-exit and page-result behaviour come from delegates, and their
 * pageResults and pageExitEvents are merged into commands along with menu clicks and per-cell view
 * events from the adapter. Rendering state replaces the adapter data, then restores the list
 * position and updates the app bar elevation. Both missing-billing handlers show the same
 * confirmation dialog and open a further screen only after a positive answer.
 */
package com.evmemex.document.markaspaid

import com.bluelinelabs.conductor.RouterTransaction
import com.evmemex.controller.ControllerEvent
import com.evmemex.ConfirmExitViewModel2
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel2
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageMarkAsPaidBinding
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.datastore.model.DocumentType
import com.evmemex.document.EditDocumentClient
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.components.cells.ActionDefaultLeftCell
import com.evmemex.rebar.ui.components.radiobutton.LeftRadioButton
import com.evmemex.rebar.ui.components.textfield.InputTextField
import com.evmemex.rebar.ui.components.toggle.SingleLineToggle
import com.evmemex.rx.RxUi.ui
import com.evmemex.rx.filterFirst
import com.evmemex.uipattern.SimpleAdapterViewModel2
import com.evmemex.uipattern.SimpleErrorViewModel2
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.widget.observeWithView
import com.evmemex.widget.rx.clicks
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType

/**
 * The controller must already be attached to an activity when this is built, because the loading
 * delegate reads activity!!, which throws on null.
 */
internal class MarkAsPaidControllerViewModel(
  private val controller: MarkAsPaid.Controller
) : MarkAsPaid.ViewModel,
  ErrorViewModel2 by SimpleErrorViewModel2.INSTANCE,
  LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
  ConfirmExitViewModel2 by controller.SimpleConfirmExitViewModel2(),
  PageResultViewModel<Any> by controller.SimplePageResultViewModel() {

  /**
   * Its viewHolders stream feeds the render commands below, and it binds items through the
   * controller's updateBindingFunc.
   */
  val adapterViewModel = SimpleAdapterViewModel2<MarkAsPaidItem>(controller.adapter, controller.updateBindingFunc)

  /**
   * switchMap drops the render stream of the previous view holder emission when a new one arrives.
   * Each cell observer filters by item type, so a shared widget type such as InputTextField yields
   * note commands only for NoteInputText items.
   */
  override val commands: Observable<MarkAsPaidCommand> = Observable.mergeArray(
    adapterViewModel.viewHolders.switchMap { viewHolder ->
      RenderAdapterItemCommand(this)(viewHolder)
    },
    pageResults.map { MarkAsPaidCommand.PageResult(it) },
    pageExitEvents.map { MarkAsPaidCommand.Finish },
    controller.menuItemClicks(R.id.menu_done).map { MarkAsPaidCommand.Done },
    controller.menuItemClicks(R.id.menu_undo).map { MarkAsPaidCommand.Undo },
    controller.adapter.observeWithView<SingleLineToggle> { (item, view) ->
      view.toggleChanged()
        .filter(IsSendReceiptOptionPredicate(item as MarkAsPaidItem))
    }.map { MarkAsPaidCommand.SendReceiptToggle(it as Boolean) },
    controller.adapter.observeWithView<LeftRadioButton> { (item, view) ->
      view.radioButtonClicks()
        .map { item }
        .ofType<MarkAsPaidItem.PaymentOption>()
        .map(PaymentMethodNameMapper)
    }.map { MarkAsPaidCommand.PickPaymentMethod(it as String) },
    controller.adapter.observeWithView<ActionDefaultLeftCell> { (item, view) ->
      view.clicks()
        .map { item }
        .ofType<MarkAsPaidItem.PreviewEmailAction>()
        .map { Unit }
    }.map { MarkAsPaidCommand.GetPreviewEmail },
    controller.adapter.observeWithView<InputTextField> { (item, view) ->
      view.textChanges()
        .filter { item is MarkAsPaidItem.NoteInputText }
    }.map { MarkAsPaidCommand.UpdateNote(it.toString()) },
    controller.adapter.observeWithView<InputTextField> { (item, view) ->
      view.clicks()
        .filter { item is MarkAsPaidItem.NoteInputText }
    }.map { MarkAsPaidCommand.ClickNote }
  )

  /**
   * Emits the user's answer as a Boolean, and both missing-billing handlers act only on true.
   */
  private fun showAddClientDialog(): Observable<Boolean> {
    return controller.activity!!.showConfirmationDialog(
      StringInfo(R.string.payment_receipt_dialog_email_required_title),
      StringInfo(R.string.payment_receipt_dialog_email_required_message),
      StringInfo(R.string.payment_receipt_dialog_email_required_positive),
      StringInfo(R.string.payment_receipt_dialog_email_required_cancel)
    )
  }

  /**
   * Effects are handed to MarkAsPaidRenderViewEffect, which receives this view model so it can
   * call the handlers below.
   */
  override val renderViewEffect: Consumer<MarkAsPaidEffect> = ui(uiAction = MarkAsPaidRenderViewEffect(this))

  /**
   * Forwards to the internal renderViewState, so the same rendering can also be called directly.
   */
  override val renderViewState: Consumer<MarkAsPaidState> = ui { state: MarkAsPaidState ->
    renderViewState(state)
  }

  internal fun handleMissingBillingName(invoiceID: String) {
    // Only a positive answer (true) goes on to the customer selector. The chain ends at the first
    // DESTROY_VIEW event, so an answer given after that pushes no screen.
    showAddClientDialog()
      .filter(MissingBillingNameIdentity)
      .flatMap(MissingBillingNameSelector(this, invoiceID))
      .takeUntil(controller.lifecycle().filterFirst(MissingBillingNameDestroyCheck))
      .subscribe(MissingBillingNameNavigation)
  }

  /**
   * Unlike the billing-name handler, this chain stops at DESTROY rather than DESTROY_VIEW, so a
   * positive answer that arrives after the view is gone but before the controller is destroyed
   * still pushes the editor.
   */
  internal fun handleMissingBillingEmail(invoiceID: String) {
    showAddClientDialog()
      .filter { it }
      .map {
        // Opens the client editor for this invoice with DocumentType.INVOICE and the flag set to
        // true.
        EditDocumentClient.Controller.create(invoiceID, DocumentType.INVOICE, true)
      }
      .takeUntil(controller.lifecycle().filterFirst { it == ControllerEvent.DESTROY })
      .subscribe { editClientController ->
        controller.router.pushController(
          RouterTransaction.with(editClientController)
        )
      }
  }

  /**
   * The data is updated first, so the saved list position is restored against the new items.
   */
  internal fun renderViewState(state: MarkAsPaidState) {
    controller.adapter.updateData(state.displayItems)
    // Assumes the binding is a PageMarkAsPaidBinding whose list uses a LinearLayoutManager. Either
    // cast throws if that does not hold.
    controller.restoreListStateOnRender(
      (controller.viewBinding as PageMarkAsPaidBinding).list.layoutManager as LinearLayoutManager
    )
    controller.updateAppBarElevation()
  }
}
