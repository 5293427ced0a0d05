/*
 * Binds a document actions screen to its controller's views: ViewState flows in through render,
 * and user taps flow out as Observables. Behaviour for loading, errors, deletion, messaging,
 * previews, bottom sheets, payment options and receipts, exit confirmation, sending and
 * mark-as-sent is delegated to helper view models, built once from the controller, its activity or
 * its view binding. Each render call passes one state through a fixed series of private section
 * renderers. Dialog methods return Observables that the caller subscribes to for the user's
 * answer.
 */
package com.evmemex.document.actions

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.evmemex.BottomSheetMenuViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.clicks
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.localizedName
import com.evmemex.di.getDI
import com.evmemex.document.DefaultPaymentReceiptsViewModel
import com.evmemex.document.MarkAsSentViewModel
import com.evmemex.document.PaymentReceiptsViewModel
import com.evmemex.document.SimpleMarkAsSentViewModel
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.PaymentOptionsDialogViewModel
import com.evmemex.payments.chargeacard.ChargeCardEducationType
import com.evmemex.payments.SimplePaymentOptionsDialogViewModel
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.cells.ActionIconCellData
import com.evmemex.renderable.RenderableViewModel
import com.evmemex.renderable.SimpleRenderableViewModel
import com.evmemex.rx.RxUi
import com.evmemex.settings.templateeditor.carousel.TemplateRenderingErrorAlert
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.documentFetchingFailureText
import com.evmemex.uipattern.MessagingViewModel
import com.evmemex.uipattern.SimpleBottomSheetMenuViewModel
import com.evmemex.uipattern.SimpleDeleteViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleMessagingViewModel
import com.evmemex.uipattern.showOkDialogWithCheckbox
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.navigationClicks
import com.evmemex.widget.setTextOrHideIfEmpty

import io.reactivex.Observable

import kotlin.Pair
import kotlin.Unit

/**
 * Several delegates are built with controller.activity!!, so constructing this class while the
 * controller has no activity throws a NullPointerException. Only the mark-as-sent delegate
 * receives the activity without the assertion.
 */
class ControllerViewModel(
    private val controller: DocumentActions.Controller,
    model: PageResultViewModel<Any>
) : DocumentActions.ViewModel,
    LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
    ErrorViewModel by SimpleErrorViewModel.INSTANCE,
    DeleteViewModel by SimpleDeleteViewModel(controller),
    PageResultViewModel<Any> by model,
    MessagingViewModel by SimpleMessagingViewModel(controller),
    RenderableViewModel by SimpleRenderableViewModel(controller),
    BottomSheetMenuViewModel by SimpleBottomSheetMenuViewModel(controller.activity!!),
    PaymentOptionsDialogViewModel by SimplePaymentOptionsDialogViewModel(controller.activity!!),
    PaymentReceiptsViewModel by DefaultPaymentReceiptsViewModel(controller.activity!!),
    ConfirmExitViewModel by (controller.SimpleConfirmExitViewModel()),
    DocumentSendViewModel by DocumentSendViewModelImpl(controller.activity!!),
    DocumentActionPreviewSection.ViewModel by (controller.previewSection.viewModel()),
    MarkAsSentViewModel by SimpleMarkAsSentViewModel(controller.activity, binding = controller.viewBinding) {

    /**
     * Resolved from the DI container by type with a null second argument, and kept for the class's
     * lifetime; it supplies both the alert content and the intent launched from the alert's call
     * to action.
     */
    val templateRenderingErrorAlert: TemplateRenderingErrorAlert =
        getDI().instanceFromType(TemplateRenderingErrorAlert::class, null)

    /**
     * Wrapped by RxUi.ui; every section renderer sets visibility for both outcomes, so a later
     * state can hide what an earlier one showed.
     */
    override val render: Consumer<ViewState> = RxUi.ui {
        renderInfoSet(it)
        renderSummary(it)
        renderTemplateError(it)
        renderToolbar(it)
        renderPaymentSection(it)
        renderMoreSection(it)
        renderMarkAsSent(it)
    }

    override val controllerChange = controller.changesStart()

    override val transactionHistoryClicks: Observable<Unit> = controller.viewBinding.paymentSection.history.clicks()
    /**
     * These payment clicks emit a menu item id instead of Unit, so a consumer can route them
     * through the same ids as menu actions.
     */
    override val recordPaymentClicks: Observable<Int> = controller.viewBinding.paymentSection.recordPayment.clicks().map { R.id.menu_record_transaction }
    /**
     * Taps on the cell and on its label icon both emit the charge-card id, so the alert icon shown
     * for a Stripe account awaiting email verification opens the same flow.
     */
    override val chargeCardClicks: Observable<Int> = Observable.merge(controller.viewBinding.paymentSection.chargeCard.clicks(), controller.viewBinding.paymentSection.chargeCard.labelIconClicks()).map { R.id.menu_charge_card }
    override val showQrCodeClicks: Observable<Int> = controller.viewBinding.paymentSection.showQrCode.clicks().map { R.id.menu_show_qr_code }
    override val markAsFullyPaidClicks: Observable<Int> = controller.viewBinding.paymentSection.markAsPaid.clicks().map { R.id.menu_mark_fully_paid }
    override val sendClicks: Observable<Unit> = controller.viewBinding.summarySection.sendButton.clicks()
    override val sendReceiptClicks: Observable<Unit> = controller.viewBinding.paymentSection.sendReceipt.clicks()
    override val markDepositAsPaidClicks: Observable<Unit> = controller.viewBinding.summarySection.markDepositAsPaid.clicks()
    /**
     * startActivity runs inside map, so the intent is launched only while this stream is
     * subscribed. The emitted value is the Unit that startActivity returns.
     */
    override val templateRenderingErrorClicks: Observable<Unit> = controller.viewBinding.templateRenderingAlert.cta1Clicks().map {
        controller.startActivity(templateRenderingErrorAlert.playStoreIntent)
    }
    override val deleteClicks: Observable<Unit> = controller.viewBinding.deleteAction.clicks()
    override val convertClicks: Observable<Unit> = controller.viewBinding.summarySection.convertAction.clicks()
    override val estimateStatusClick: Observable<Unit> = controller.viewBinding.summarySection.estimateStatusContainer.clicks()
    /**
     * The menu item itself is discarded; only the fact of the click is passed on.
     */
    override val editClicks: Observable<Unit> = controller.menuItemClicks(R.id.menu_edit).map { Unit }
    override val doneClicks: Observable<Unit> = controller.toolbar.navigationClicks()
    override val copyClicks: Observable<Unit> = controller.viewBinding.moreSection.copyAction.clicks()
    override val printClicks: Observable<Unit> = controller.viewBinding.moreSection.printAction.clicks()
    override val exportPdfClicks: Observable<Unit> = controller.viewBinding.moreSection.exportPdfAction.clicks()
    override val signClicks: Observable<Unit> = controller.viewBinding.moreSection.signAction.clicks()
    override val recurringClicks: Observable<Unit> = controller.viewBinding.moreSection.recurringAction.clicks()

    /**
     * The label embeds the lowercased localized document-type name and is shown only when
     * state.requiredInfoSet is true, whatever text it holds.
     */
    private fun renderInfoSet(state: ViewState) {

        controller.viewBinding.summarySection.run {
            readyToSendLabel.text = StringInfo(
                R.string.required_business_info_success_result_message,
                controller.documentType.localizedName.toString().lowercase()
            )
            readyToSendLabel.isVisible = state.requiredInfoSet
        }
    }

    /**
     * A null moreSection hides the whole section. Otherwise only the recurring action is bound
     * from state, and the copy, print, export and sign actions keep their layout defaults.
     */
    private fun renderMoreSection(state: ViewState) = state.moreSection.let { viewState ->
        if (viewState == null) {
            controller.viewBinding.moreSection.root.isGone = true
        } else {
            controller.viewBinding.moreSection.run {
                root.isGone = false
                recurringAction.setActionItem(viewState.recurringAction)
            }
        }
    }

    private fun renderPaymentSection(state: ViewState) = state.paymentSection.let { viewState ->
        if (viewState == null) {
            controller.viewBinding.paymentSection.root.isGone = true
        } else {
            controller.viewBinding.paymentSection.run {
                root.isGone = false
                history.setActionItem(viewState.transactionHistory)
                // The charge-card cell is hidden only for NOT_AVAILABLE; every other status,
                // including VERIFY_EMAIL, shows it.
                chargeCard.isGone = shouldShowCacCell(viewState).not()
                recordPayment.isGone = viewState.recordPayment.not()
                markAsPaid.isGone = viewState.showMarkAsPaid.not()
                sendReceipt.isGone = viewState.showReceipt.not()
                // The cell data is rebuilt on each render, so the label icon follows the current
                // provider and status from getCacLabelIcon.
                chargeCard.onData(
                    ActionIconCellData(
                        text = StringInfo(R.string.document_review_items_charge_card),
                        iconSource = ImageSource.Resource(com.evmemex.jobs.R.drawable.ic_credit_card),
                        labelIconSource = getCacLabelIcon(viewState)
                    )
                )
                showQrCode.isGone = viewState.showQrCode.not()
                // The QR cell data is replaced only when both flags are true. If
                // showQrCodeNewLabel later becomes false while the cell stays visible, the cell
                // keeps whatever data was last set.
                if (viewState.showQrCodeNewLabel && viewState.showQrCode) {
                    showQrCode.onData(
                        ActionIconCellData(
                            text = StringInfo(R.string.document_review_items_qr_code),
                            iconSource = ImageSource.Resource(R.drawable.ic_qr_code_blurred_logo),
                            labelIconSource = ImageSource.Resource(R.drawable.new_badge)
                        )
                    )
                }
            }
        }
    }

    private fun renderSummary(state: ViewState) {

        controller.viewBinding.summarySection.run {
            amountLabel.text = state.totalPayable
            dueDateLabel.setTextOrHideIfEmpty(state.dueDate)
            statusLabel.setAttribute(state.documentStatus)
            estimateStatus.setActionItem(state.estimateStatus)
            markDepositAsPaid.isVisible = state.showMarkDepositPaid
            sendButton.onData(state.sendTitle)
            // Visibility and cell data are set independently, so the convert action's title and
            // icon are refreshed even while it is hidden.
            convertAction.isVisible = state.convertToInvoice.visible
            convertAction.onData(
                ActionIconCellData(
                    state.convertToInvoice.title,
                    ImageSource.Resource(state.convertToInvoice.icon)
                )
            )
        }
    }

    /**
     * The state supplies only a flag; the alert's content always comes from the DI-provided
     * templateRenderingErrorAlert.
     */
    private fun renderTemplateError(state: ViewState) {
        if (state.templateRenderingError) {
            controller.viewBinding.templateRenderingAlert.isVisible = true
            controller.viewBinding.templateRenderingAlert.onData(
                templateRenderingErrorAlert.templateAlert
            )
        } else {
            controller.viewBinding.templateRenderingAlert.isVisible = false
        }
    }

    private fun renderToolbar(state: ViewState) {

        // The safe calls skip the title and subtitle when the controller has no toolbar.
        controller.toolbar?.title = state.documentTitle
        controller.toolbar?.subtitle = state.clientName
    }

    /**
     * An alert icon is returned only for a Stripe provider whose status is VERIFY_EMAIL. For
     * example, Stripe with VERIFY_EMAIL gives ic_alert, while Stripe with another status, or any
     * other provider, gives null and the cell shows no label icon. The is-check smart-casts
     * chargeCard before cardStatus is read.
     */
    private fun getCacLabelIcon(viewState: PaymentSection): ImageSource? {
        return if (
            viewState.chargeCard is ChargeACardProviderInfo.Stripe &&
            viewState.chargeCard.cardStatus == ChargeCardStatus.VERIFY_EMAIL
        ) {
            ImageSource.Resource(com.evmemex.jobs.R.drawable.ic_alert)
        } else {
            null
        }
    }

    private fun shouldShowCacCell(viewState: PaymentSection) =
        viewState.chargeCard.cardStatus != ChargeCardStatus.NOT_AVAILABLE

    /**
     * The title is reapplied on every render, so the mark-as-sent action always shows the current
     * state's text.
     */
    private fun renderMarkAsSent(state: ViewState) {
        controller.viewBinding.markAsSentAction.setText(state.markAsSentTitle)
    }

    /**
     * Returns the Observable produced by showOkDialogWithCheckbox unchanged, carrying its pair of
     * Booleans to the subscriber; the activity must be attached.
     */
    override fun showEstimateConversionDialog(): Observable<Pair<Boolean, Boolean>> {
        return controller.activity!!.showOkDialogWithCheckbox(
            message = StringInfo( R.string.estimate_improvement_conversion_dialog_message),
            checkboxText = StringInfo(R.string.estimate_improvement_conversion_dialog_always_approve),
            positiveText = StringInfo(R.string.estimate_improvement_conversion_dialog_always_positive),
            negativeText = StringInfo(R.string.estimate_improvement_conversion_dialog_always_negative)
        )
    }

    /**
     * The message is the failure text tied to the given document type, with a single OK button;
     * whatever the confirmation dialog emits is mapped to Unit.
     */
    fun showOfflinePartialDialog(docType: DocumentType): Observable<Unit> {
        return controller.activity!!.showConfirmationDialog(
            message = docType.documentFetchingFailureText,
            positiveButton = StringInfo(R.string.ok)
        ).map { Unit }
    }

    /**
     * A send that is still pending shows the same offline dialog, using the type of the document
     * being sent.
     */
    override fun sendDocumentPending(document: Document): Observable<Unit> = showOfflinePartialDialog(document.docType)

    /**
     * Builds a reporter around this view model and invokes it once with Unit.
     */
    override fun showChargeCardError() = ChargeCardFlowErrorReporter(this)(Unit)

    /**
     * Builds a navigation object from the invoice id, the education type and the controller's
     * presenter, then invokes it with hasAccepted.
     */
    override fun showI2gCcpChargeACardFlowAccepted(invoiceId: String, chargeCardEducationType: ChargeCardEducationType, hasAccepted: Boolean) =
        ChargeCardFlowNavigation(invoiceId, chargeCardEducationType, controller.presenter)(hasAccepted)
}
