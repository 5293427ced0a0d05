/*
 * Runs an onboarding flow for existing accounts inside a template editor screen. A Controller
 * hosts the flow's pages in a child sub-page router, and a Presenter picks the page that follows
 * the current one. Each tap on the next menu item emits the top sub-page. The Presenter tracks the
 * tap, maps the page to its successor, sends a navigation event on the bus, and hands the
 * successor back through updateState. That call sets the toolbar title, back arrow, menu and
 * sub-page height to match the new page. Back presses go through handleBack, which refreshes the
 * toolbar for the page underneath before the pop.
 */
package com.evmemex.onboarding

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.widget.Toolbar
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.evmemex.Consumer
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageOnboardingTemplateEditorBinding
import com.evmemex.auth.v1MigrationData
import com.evmemex.auth.isLimitedAccess
import com.evmemex.auth.trackingTemplateType
import com.evmemex.controller.BaseController
import com.evmemex.controller.getTopController
import com.evmemex.invoice2goplus.R
import com.evmemex.page.disableToolbarBack
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterSome
import com.evmemex.rx.toOptional
import com.evmemex.settings.CompanyProfile
import com.evmemex.settings.OnboardingPaymentDetails
import com.evmemex.settings.templateeditor.BaseTemplateEditor
import com.evmemex.settings.templateeditor.LogoPosition
import com.evmemex.settings.templateeditor.LogoSetup
import com.evmemex.settings.templateeditor.OnboardingConfirmationPage
import com.evmemex.settings.templateeditor.TemplateSelectionCarousel
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode.PUBLICATION

object OnboardingExistingTemplateEditor {

  /**
   * Marks controllers that provideRouterForControllerTransaction places on the sub-page router.
   */
  interface Member

  class Controller(args: Bundle? = null) : BaseTemplateEditor<ViewModel, PageOnboardingTemplateEditorBinding>(args) {

    companion object {
      val ARGS_START_ON_CONFIRMATION = "startOnConfirmation"
      val ARGS_IS_LIMITED_ACCESS_USER = "isLimitedAccess"
      /**
       * Builds a controller that opens straight on the confirmation page and carries the
       * limited-access flag that page needs.
       */
      fun createLastPage(isLimitedAccess: Boolean): Controller {
        return Controller(Bundle().apply {
          putBoolean(ARGS_START_ON_CONFIRMATION, true)
          putBoolean(ARGS_IS_LIMITED_ACCESS_USER, isLimitedAccess)
        })
      }
    }

    /**
     * This is false when args is null or the key is absent. When true, the initial toolbar title
     * is empty.
     */
    private val startOnConfirmationPage = args?.getBoolean(ARGS_START_ON_CONFIRMATION, /* defaultValue = */ false) ?: false

    override val layoutId get() = R.layout.page_onboarding_template_editor
    override val menuResId get() = R.menu.onboarding
    override val toolbarTitle get() = if (startOnConfirmationPage) "" else StringInfo(R.string.onboarding_existing_company_info_title).toString()
    override val presenter by lazy(PUBLICATION) { Presenter() }
    override val rendererContainer get() = dataBinding.rendererContainer
    override val subPageContainer get() = dataBinding.subpageContainer

    /**
     * The next item is hidden on the confirmation and logo-position pages. It is shown on any
     * other page, and also when the router has no top controller, because null is not either type.
     */
    override fun onOptionsMenuPrepared(menu: Menu) {
      menu.findItem(R.id.menu_next)?.apply {
        isVisible = (subPageRouter.getTopController() !is OnboardingConfirmationPage.Controller) &&
                (subPageRouter.getTopController() !is LogoPosition.Controller)
      }
      super.onOptionsMenuPrepared(menu)
    }

    override fun onPostCreateView(view: View) {
      super.onPostCreateView(view)

      val defaultPage = if (startOnConfirmationPage) {
        // This is read only when startOnConfirmationPage is true, that is, for bundles built by
        // createLastPage.
        val isLimitedAccess = args.getBoolean(ARGS_IS_LIMITED_ACCESS_USER, /* defaultValue = */ false)
        OnboardingConfirmationPage.Controller.createForExistingNormalTemplate(isLimitedAccess)
      } else {
        CompanyProfile.Controller.createForExistingUserOnboarding()
      }

      // A restored router already has its backstack, so a root is set only on first creation.
      // Otherwise the page the user had reached would be replaced.
      if (!subPageRouter.hasRootController()) {
        subPageRouter.setRoot(RouterTransaction.with(defaultPage)
                .pushChangeHandler(FadeChangeHandler())
                .popChangeHandler(FadeChangeHandler()))
      }

      dataBinding.setBottomActionsVisible(false)
    }

    override fun setupToolbar(toolbar: Toolbar?) {
      super.setupToolbar(toolbar)

      // After the view is recreated, this matches the title and back arrow to whichever page the
      // router restored.
      subPageRouter.getTopController()?.run {
        updateToolbarState(this)
      }
    }

    override fun handleBack(): Boolean {
      if (fullScreenToggler.handleBack()) return true

      subPageRouter.getTopController()?.run {
        val isCompanyProfileController = this is CompanyProfile.Controller
        // Back is consumed on the company profile and confirmation pages, so the flow cannot be
        // left from them. A back tap is tracked only when the when yields a screen name.
        if (isCompanyProfileController || this is OnboardingConfirmationPage.Controller) {
          when {
            isCompanyProfileController -> ScreenName.ONBOARDING_EXISTING_COMPANY_INFORMATION
            this is OnboardingPaymentDetails.Controller -> ScreenName.ONBOARDING_EXISTING_PAYMENT_DETAILS
            this is LogoSetup.Controller -> ScreenName.ONBOARDING_EXISTING_LOGO_ADDITIONAL_IMAGE
            else -> null
          }?.let {
            this@Controller.presenter.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.ONBOARDING_BACK).apply { screenName = it })
          }
          return true
        }
        // The entry at size - 2 is the page that will be on top after super.handleBack pops. For
        // example, with a backstack of [CompanyProfile, PaymentDetails], index 0 is used, so the
        // toolbar shows the company title and its back arrow is disabled. The cast assumes every
        // entry is a BaseController.
        if (subPageRouter.backstack.size >= 2) {
          val previousController = subPageRouter.backstack[subPageRouter.backstack.size - 2].controller as BaseController<*>
          updateToolbarState(previousController)
        }
      }

      return super.handleBack()
    }

    /**
     * Returns null for any controller that is not a Member.
     */
    override fun provideRouterForControllerTransaction(routerTransaction: RouterTransaction, traverseChildren: Boolean): Router? {
      return if (routerTransaction.controller is Member) subPageRouter else null
    }

    override fun viewModel(): ViewModel {
      return object : ViewModel {

        /**
         * Each tap emits the current top sub-page. Taps made while the router has no top
         * controller are dropped by filterSome.
         */
        override val navigateNext = menuItemClicks(R.id.menu_next)
                .map { subPageRouter.getTopController().toOptional() }
                .filterSome()

        override val updateState: Consumer<BaseController<*>> = RxUi.ui { updateToolbarState(it) }
      }
    }

    /**
     * Pages not listed, such as confirmation, get an empty title. The back arrow is disabled on
     * the two pages that can start the flow. invalidateOptionsMenu causes onOptionsMenuPrepared to
     * recompute whether next is visible. The !! throws if the controller is detached from its
     * activity.
     */
    private fun updateToolbarState(targetController: BaseController<*>) {
      toolbar?.run {
        title = when (targetController) {
          is CompanyProfile.Controller -> StringInfo(R.string.onboarding_existing_company_info_title)
          is OnboardingPaymentDetails.Controller -> StringInfo(R.string.onboarding_existing_payment_title)
          is LogoSetup.Controller -> StringInfo(R.string.onboarding_existing_logo_title)
          is TemplateSelectionCarousel.Controller -> StringInfo(R.string.onboarding_existing_template_title)
          else -> ""
        }
      }

      val isFirstInFlow = targetController is OnboardingConfirmationPage.Controller || targetController is CompanyProfile.Controller
      if (isFirstInFlow) {
        disableToolbarBack()
      } else {
        enableToolbarBack(toolbar)
      }

      activity!!.invalidateOptionsMenu()
      // The company profile page takes the full height, and every other page passes null.
      dataBinding.setSubpageMaxHeight(if (targetController is CompanyProfile.Controller) MATCH_PARENT else null)
    }

  }

  /**
   * Tracking calls are delegated to a SimpleTrackingPresenter created with null.
   */
  class Presenter : com.evmemex.Presenter<ViewModel>, TrackingPresenter<TrackingObject.Onboarding> by SimpleTrackingPresenter(null) {

    override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

      // switchMap defers reading Session.currentAccount until subscription. When the migration
      // data is empty, toNullable passes null to trackingTemplateType and isLimitedAccess, and a
      // trackable is still provided.
      subs += Observable
              .just(Unit)
              .switchMap { Session.currentAccount.v1MigrationData.toObservable() }
              .observeOn(Schedulers.io())
              .subscribe { data ->
                // An existing user; only full-access users own the account.
                provideTrackable(TrackingObject.Onboarding(
                        newUser = false,
                        accountTemplateType = data.toNullable().trackingTemplateType(),
                        accountOwner = !data.toNullable().isLimitedAccess()))
              }

      // The tap is tracked before the page is mapped, so the screen name belongs to the page being
      // left.
      subs += viewModel.navigateNext
              .doOnNext {
                when (it) {
                  is CompanyProfile.Controller -> ScreenName.ONBOARDING_EXISTING_COMPANY_INFORMATION
                  is OnboardingPaymentDetails.Controller -> ScreenName.ONBOARDING_EXISTING_PAYMENT_DETAILS
                  is LogoSetup.Controller -> ScreenName.ONBOARDING_EXISTING_LOGO_ADDITIONAL_IMAGE
                  is TemplateSelectionCarousel.Controller -> ScreenName.ONBOARDING_TEMPLATE
                  is InvoiceOptions.Controller -> ScreenName.ONBOARDING_INVOICE_OPTIONS
                  else -> null
                }?.let {
                  trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.ONBOARDING_NEXT).apply { screenName = it })
                }
              }
              .map {
                // The flow runs company profile, then payment details, then logo setup, then the
                // template carousel, then confirmation. The logo-position page also leads to logo
                // setup. Any other page, including confirmation and invoice options, maps to the
                // preface. For example, tapping next on LogoSetup yields a new carousel
                // controller.
                when (it) {
                  is CompanyProfile.Controller -> OnboardingPaymentDetails.Controller.create(ScreenName.ONBOARDING_EXISTING_PAYMENT_DETAILS)
                  is OnboardingPaymentDetails.Controller, is LogoPosition.Controller -> LogoSetup.Controller.create(false, ScreenName.ONBOARDING_EXISTING_LOGO_ADDITIONAL_IMAGE)
                  is LogoSetup.Controller -> TemplateSelectionCarousel.Controller()
                  is TemplateSelectionCarousel.Controller -> OnboardingConfirmationPage.Controller.createForExistingCustomTemplate()
                  else -> OnboardingExistingPreface.Controller()
                }
              }
              .cast(BaseController::class.java)
              .doOnNext { Bus.Navigation.send(Bus.Navigation.Event.GoTo(it)) }
              .bind(viewModel.updateState)
    }
  }

  /**
   * Connects the Controller's menu input to the Presenter and lets the Presenter push the chosen
   * page back for toolbar updates.
   */
  interface ViewModel: com.evmemex.ViewModel {
    val navigateNext: Observable<BaseController<*>>
    val updateState: Consumer<BaseController<*>>
  }
}
