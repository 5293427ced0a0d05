/*
 * Describes everything the home screen view exposes. The Observable members are streams of user
 * actions and UI triggers, mostly carrying HomeEvent subtypes, Unit for plain clicks or a small
 * value. The Consumer members render, refreshHomeItem and showAdaChat take values going the other
 * way: a HomeViewState, an Int and a string map. Other home screen parts, such as loading, errors,
 * banners, insights and document sending, come from the inherited interfaces.
 */
package com.evmemex.home

import androidx.databinding.ViewDataBinding
import com.evmemex.AdapterViewModel
import com.evmemex.BottomSheetMenuViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.ViewModel
import com.evmemex.document.MarkAsSentViewModel
import com.evmemex.document.PaymentReceiptsViewModel
import com.evmemex.document.actions.DocumentSendViewModel
import com.evmemex.home.insights.ui.InsightsView
import com.evmemex.home.ui.HomeEvent
import com.evmemex.home.ui.HomeItem
import com.evmemex.home.ui.HomeViewState
import com.evmemex.home.ui.ReportType
import com.evmemex.payments.i2gmoney.utils.PaymentProhibitedAccountDialog
import com.evmemex.renderable.RenderableViewModel
import com.evmemex.tooltip.TooltipController
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.ContextualLoadingViewModel
import com.evmemex.uipattern.MessagingViewModel
import io.reactivex.Observable

/**
 * Declares the home screen's full view contract. Any implementer must also satisfy every listed
 * interface, including an adapter of HomeItem rows bound through ViewDataBinding.
 */
interface HomeViewModel : ViewModel,
    DocumentSendViewModel,
    AdapterViewModel<HomeItem, ViewDataBinding>,
    ErrorViewModel,
    BottomSheetMenuViewModel,
    LoadingViewModel,
    RenderableViewModel,
    MessagingViewModel,
    PageResultViewModel<Any>,
    PaymentReceiptsViewModel,
    MarkAsSentViewModel,
    InsightsView,
    BannerViewModel,
    PaymentProhibitedAccountDialog {

    val createNewClicks: Observable<HomeEvent.CreateNewEvent>

    val actionCardEvents: Observable<HomeEvent.ActionCardEvent>

    val abandonedInvoiceCardClicks: Observable<HomeEvent.AbandonedInvoiceEvent.Action>

    val taskEvents: Observable<HomeEvent.TaskEvent>

    val documentEvents: Observable<HomeEvent.DocumentEvent>

    val upgradeClicks: Observable<Unit>

    val searchClicks: Observable<Unit>

    val notificationClicks: Observable<Unit>

    val accountMenuClicks: Observable<Unit>

    val feedbackClicks: Observable<Unit>

    val fabClicks: Observable<Unit>

    /**
     * Each emission carries the ReportType that was picked.
     */
    val reportsClicks: Observable<ReportType>

    /**
     * Carries a Boolean rather than Unit, so subscribers get a value with every emission.
     */
    val showDeleteTaskItemConfirmation: Observable<Boolean>

    val dismissCreate: Observable<Unit>

    val tooltipActions: Observable<TooltipController.ActionEvent>

    /**
     * Exposed as a plain object rather than a stream, so its state is read directly.
     */
    val contextualLoadingViewModel: ContextualLoadingViewModel

    val triggerAlertRootedDevice: Observable<Boolean>

    val showRootedDeviceAlertDialog: Observable<Boolean>

    val showAdaChat: Consumer<Map<String, String>>

    /**
     * Takes a whole HomeViewState for each render.
     */
    val render: Consumer<HomeViewState>

    /**
     * Takes an Int that picks which home item to refresh.
     */
    val refreshHomeItem: Consumer<Int>

    /**
     * Each click carries a String from the alert banner.
     */
    val alertBannerClicks: Observable<String>

    val paymentRevenueCardClicks : Observable<Unit>

    val instantPayoutGetItNowClicks: Observable<Unit>

    val instantPayoutInfoClicks: Observable<Unit>

    val showRtpIneligibleDialog: Observable<Boolean>
}
