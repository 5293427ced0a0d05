/*
 * Builds the help-center page. The Presenter reads the email and chat support feature toggles to
 * decide which contact options show. It holds the live-chat click until the Zendesk chat is
 * initialised, sends ticket clicks to the open-ticket page and sends online-help clicks to the
 * support URL as a deep link. The Controller builds the view model from data-binding clicks and UI
 * consumers, and hands banner and page-result handling to delegates. A true success result from
 * the ticket page shows a confirmation banner.
 */
package com.evmemex.helpcenter

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import com.evmemex.Consumer
import com.evmemex.I2GEnvironment
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageHelpCenterBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.filterSuccess
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.SubscriptionDetailsDao
import com.evmemex.datastore.model.allowed
import com.evmemex.datastore.model.mapToIndexedByName
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.RxNetwork
import com.evmemex.page.enableToolbarHamburger
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterSome
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.widget.rx.clicks
import com.zopim.android.sdk.prechat.ZopimChatActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import kotlin.Pair

object HelpCenter {

    /**
     * Contract between Presenter and Controller: click streams flow from the view, and consumers
     * carry the Presenter's decisions back to it.
     */
    interface ViewModel : PageResultViewModel<Boolean>, com.evmemex.ViewModel,
        BannerViewModel {
        val liveChatClicks: Observable<Unit>
        val openTicketClicks: Observable<Unit>
        val visitOnlineClicks: Observable<Unit>

        val openLiveChat: Consumer<Unit>

        /**
         * The first value controls the ticket option and comes from the email-support toggle; the
         * second controls the chat option.
         */
        val ticketChatVisibility: Consumer<Pair<Boolean, Boolean>>
    }

    /**
     * Tracking is delegated so this page reports under ScreenName.HELP.
     */
    class Presenter : com.evmemex.Presenter<ViewModel>, TrackingPresenter<TrackingObject> by SimpleTrackingPresenter(ScreenName.HELP) {

        private val settingsDao: SettingsDao by LazyInjector.instance()

        private val network: RxNetwork by LazyInjector.instance()

        private val env: I2GEnvironment by LazyInjector.instance()

        private val subscriptionDao: SubscriptionDetailsDao by LazyInjector.instance()

        private val featureDao: FeatureDao by LazyInjector.instance()

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // Both toggles are queried together so that one pair sets the visibility of both
            // options.
            subs += featureDao.allByFeatureNames(listOf(Feature.Name.EMAIL_SUPPORT, Feature.Name.CHAT_SUPPORT))
                .async()
                .takeResults()
                .map {
                    val groupedByName = it.mapToIndexedByName()

                    // A feature absent from the result counts as allowed. For example, if only
                    // CHAT_SUPPORT returns, with write disallowed, the pair is (true, false).
                    val emailAllowed = groupedByName[Feature.Name.EMAIL_SUPPORT]?.run {
                        allowed(Feature.Toggle.WRITE)
                    } ?: true

                    val chatAllowed = groupedByName[Feature.Name.CHAT_SUPPORT]?.run {
                        allowed(Feature.Toggle.WRITE)
                    } ?: true

                    emailAllowed to chatAllowed
                }
                .bind(viewModel.ticketChatVisibility)

            // Emits a single Unit when chat initialisation completes, which turns completion into
            // a value that combineLatest can use.
            val initChat: Observable<Unit> = ZendeskHelper.initChat(settingsDao, subscriptionDao, network).onCompleteEmitUnit()
            // With combineLatest, a click made before initialisation finishes is not lost: it
            // fires once init emits, and every later click opens chat at once.
            val liveChatListener = viewModel.liveChatClicks

            // Live chat opens only once the chat has been initialised
            subs += Observable
                .combineLatest(initChat, liveChatListener, BiFunction { _: Unit, _: Unit -> })
                .bind(viewModel.openLiveChat)

            // The request code lets the result pipeline below pick out this page's answer.
            subs += viewModel.openTicketClicks.subscribe {
                Bus.Navigation.send(Bus.Navigation.Event.GoTo(
                    controller = OpenTicket.Controller.createTicket(ZendeskHelper.TicketTag.OPEN_TICKET),
                    callbackRequestCode = REQUEST_OPEN_TICKET
                ))
            }

            // The URL is read from the environment at click time, not once at bind.
            subs += viewModel.visitOnlineClicks
                .map { env.supportUrl }
                .subscribe { DeepLink(it).executeAction() }

            // Only a successful result for REQUEST_OPEN_TICKET whose value is present and true
            // shows the banner. The banner is hidden on any action it emits, such as its close
            // icon.
            subs += viewModel.pageResults
                .filterSuccess(REQUEST_OPEN_TICKET)
                .filterSome()
                .filterTrue()
                .flatMap { viewModel.showBanner(StringInfo(R.string.help_center_send_ticket_dialog_sent_message), rightIcon = com.zopim.android.sdk.R.drawable.ic_close_black_24dp) }
                .subscribe { viewModel.hideBanner() }

            // Connected last, after the result pipeline above has subscribed.
            subs += viewModel.connectResults()
        }

        /**
         * Shared by the navigation call and the result filter, so both must use the same value.
         */
        private val REQUEST_OPEN_TICKET = 1

    }

    /**
     * Hosts the help-center layout and wires its views into the view model that the Presenter
     * binds.
     */
    class Controller : BaseDataBindingController<ViewModel, PageHelpCenterBinding>() {

        override val toolbarTitle: String by bindString(R.string.toolbar_title_help_center)

        override val layoutId: Int get() = R.layout.page_help_center
        override val presenter: Presenter = Presenter()

        override fun viewModel(): ViewModel = object : ViewModel {
            override val liveChatClicks: Observable<Unit> = dataBinding.liveChat.clicks()
            override val openTicketClicks: Observable<Unit> = dataBinding.openTicket.clicks()
            override val visitOnlineClicks: Observable<Unit> = dataBinding.visitOnline.clicks()

            override val openLiveChat: Consumer<Unit> = RxUi.ui {
                // The activity is force-unwrapped, so this consumer assumes the controller is
                // attached to an activity.
                startActivity(Intent(activity!!, ZopimChatActivity::class.java))
            }

            // Destructures the Presenter's pair in order: ticket first, then chat.
            override val ticketChatVisibility: Consumer<Pair<Boolean, Boolean>> = RxUi.ui { (showTicket, showChat) ->
                dataBinding.setTicketAvailable(showTicket)
                dataBinding.setChatAvailable(showChat)
            }

            // Banner display and dismissal are delegated to a helper built on the same binding.
            private val bannerDelegate = AutoBannerViewModel(dataBinding)
            override fun hideBanner() = bannerDelegate.hideBanner()
            override fun showBanner(
                message: CharSequence,
                color: Int,
                rightIcon: Int,
                rightIconDismissesBanner: Boolean
            ): Observable<BannerViewModel.Action> {
                return bannerDelegate.showBanner(
                    message = message,
                    color = color,
                    rightIcon = rightIcon,
                    rightIconDismissesBanner = rightIconDismissesBanner
                )
            }

            // Keeps the page results that the Presenter filters for the ticket page's answer.
            private val pageResultDelegate = SimplePageResultViewModel<Boolean>()
            override fun connectResults(): Disposable = pageResultDelegate.connectResults()
            override val pageResults: Observable<PageResult<Boolean>> get() = pageResultDelegate.pageResults

        }

        /**
         * Adds the hamburger after the base toolbar setup so that it replaces the default
         * navigation icon.
         */
        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarHamburger(toolbar)
        }

    }

}
