/*
 * Binds the help-center page to its controller: adapter clicks, view-holder updates and returned
 * page results are merged into one command stream, while incoming view states and effects are
 * rendered on the page. Each view state passes its items to the adapter, and each view effect goes
 * to a private helper that dials, opens web chat, navigates through the navigation bus, shows a
 * banner or sends a logout event. Adapter view-model, page-result and banner behavior are
 * delegated to the adapter, the injected page-result view model and an AutoBannerViewModel over
 * the binding.
 */
package com.evmemex.helpcenter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.evmemex.AdapterViewModel2
import com.evmemex.Consumer
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageHelpCenterBinding
import com.evmemex.controller.filterSuccess
import com.evmemex.deeplink.DeepLink
import com.evmemex.dialog.showConfirmationDialogWithNeutral
import com.evmemex.feedback.FeedbackForm
import com.evmemex.helpcenter.HelpCenterContract.ViewEffect
import com.evmemex.invoice2goplus.R
import com.evmemex.offers.CancellationWithOffersPage
import com.evmemex.rx.Bus
import com.evmemex.rx.filterPresent
import com.evmemex.rx.filterTrue
import com.evmemex.rx.RxUi
import com.evmemex.settings.AccountDetailsSetting
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.BannerViewModel

import io.reactivex.Observable

import timber.log.Timber

internal class HelpCenterViewModel(
    private val controller: HelpCenterController,
    private val binding: PageHelpCenterBinding,
    private val adapter: HelpCenterAdapter = HelpCenterAdapter(),
    private val pageResultViewModel: PageResultViewModel<Any>
) : View, AdapterViewModel2<HelpCenterContract.HelpCenterItem> by adapter.getAdapterViewModel(),
    PageResultViewModel<Any> by pageResultViewModel,
    BannerViewModel by AutoBannerViewModel(binding) {

    override val commands: Observable<HelpCenterContract.Command>
    override val renderViewState: Consumer<HelpCenterContract.ViewState>
    override val renderViewEffect: Consumer<HelpCenterContract.ViewEffect>

    /**
     * Runs once at construction, so the command stream and both renderers are fixed for the
     * lifetime of this view model.
     */
    init {
        adapter.attach(controller, binding.list)

        // Sources are merged as they emit, with no ordering between them. The request codes 1 and
        // 69 filtered below must stay equal to those sent in createNewEmailTicket and
        // openCancellationFeedbackForm. The email result becomes a command only when the returned
        // Boolean is present and true.
        commands = Observable.mergeArray(
            viewHolders
                .map(HelpCenterContract.Command::UpdateState),
            adapter.openPhoneCall(),
            adapter.openChat(),
            adapter.openEmail(),
            adapter.openFAQ(),

            // result of the email ticket page (request code 1)
            pageResults
                .filterSuccess<Boolean>(1)
                .filterPresent()
                .filterTrue()
                .map(HelpCenterContract.Command::GetEmailTicketPageResult),

            // result of the cancellation feedback form (request code 69)
            pageResults
                .filterSuccess<com.evmemex.feedback.FeedbackForm.FeedbackFormResult>(69)
                .filterPresent()
                .map(HelpCenterContract.Command::GetFeedbackFormResult),

            adapter.editEmail(),
            adapter.cancelSubscription(),
            adapter.logOut()
        )

        // Each new state hands its full item list to the adapter.
        renderViewState = RxUi.ui {
            adapter.updateData(it.items)
        }

        renderViewEffect = RxUi.ui {

            // Any effect type not matched by one of these branches is ignored.
            if (it is ViewEffect.ShowAdapterData) {
                adapter.getAdapterViewModel().renderViewHolder(it.data)
            } else if (it is ViewEffect.OpenDeviceDialer) {
                openDialerActivity(it.number)
            } else if (it is ViewEffect.OpenLiveChatActivity) {
                openLiveChatActivity()
            } else if (it is ViewEffect.OpenChatBotActivity) {
                openChatBotActivity(it.metaFields)
            } else if (it is ViewEffect.CreateNewEmailTicket) {
                createNewEmailTicket()
            } else if (it is ViewEffect.OpenFAQ) {
                openFAQ(it.supportUrl)
            } else if (it is ViewEffect.ShowEmailTicketSentDialog) {
                showEmailTicketSentDialog()
            } else if (it is ViewEffect.OpenAccountDetailsSetting) {
                openAccountDetailsSetting()
            } else if (it is ViewEffect.ShowCancellationFeedbackForm) {
                openCancellationFeedbackForm()
            } else if (it is ViewEffect.OpenCancellationWithOffersPage) {
                openCancellationWithOffersPage(it.skipToMessage)
            } else if (it is ViewEffect.LogUserOut) {
                logUserOut()
            }

        }
    }

    /**
     * A null support URL does nothing; otherwise the URL is run as a deep link.
     */
    private fun openFAQ(supportUrl: String?) {
        supportUrl?.let {
            DeepLink(supportUrl).executeAction()
        }
    }

    /**
     * The number is put into a tel URI, so 5551234 becomes tel:5551234. If no activity can handle
     * it, the error is logged and a dialog showing the number is shown instead.
     */
    private fun openDialerActivity(numberToCall: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("tel:$numberToCall")
            }
            controller.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "Can not make phone call")
            controller.activity!!.showConfirmationDialogWithNeutral(
                null,
                StringInfo(R.string.help_center_menu_phone_call_error, numberToCall),
                StringInfo(R.string.ok)
            )
        }
    }

    /**
     * When the controller has no activity, nothing is opened.
     */
    private fun openLiveChatActivity() {
        controller.activity?.let {
            ZendeskHelper.openWebChat(it)
        }
    }

    /**
     * Opens the same web chat as openLiveChatActivity, and likewise does nothing without an
     * activity.
     */
    private fun openChatBotActivity(metaFields: Map<String, String>) {
        controller.activity?.let {
            ZendeskHelper.openWebChat(it)
        }
    }

    /**
     * Uses request code 1, so the ticket page's Boolean result comes back through pageResults.
     */
    private fun createNewEmailTicket() {
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                controller = OpenTicket.Controller.createTicket(ZendeskHelper.TicketTag.OPEN_TICKET),
                requestCode = 1
            )
        )
    }

    /**
     * The close icon on the right also dismisses the banner.
     */
    private fun showEmailTicketSentDialog() {
        showBanner(
            message = StringInfo(R.string.help_center_send_ticket_dialog_sent_message),
            rightIcon = com.zopim.android.sdk.R.drawable.ic_close_black_24dp,
            rightIconDismissesBanner = true
        )
    }

    /**
     * No request code is passed, so no result from this page is handled here.
     */
    private fun openAccountDetailsSetting() {
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                controller = AccountDetailsSetting.Controller.create()
            )
        )
    }

    /**
     * Request code 69 pairs this form with the FeedbackFormResult filter in commands.
     */
    private fun openCancellationFeedbackForm() {
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                controller = FeedbackForm.Controller.create("cancel_subscription"),
                requestCode = 69
            )
        )
    }

    private fun openCancellationWithOffersPage(skipToMessage: Boolean) {
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                controller = CancellationWithOffersPage.Controller.create(skipToMessage)
            )
        )
    }

    /**
     * Logout is only requested on the auth bus; this view model does no navigation for it.
     */
    private fun logUserOut() {
        Bus.Auth.send(Bus.Auth.Event.Logout())
    }

}
