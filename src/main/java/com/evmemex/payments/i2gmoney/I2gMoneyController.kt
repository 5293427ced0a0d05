/*
 * Shows a two-tab page whose banking and card payments areas each run their own child Router
 * inside a container from the view binding. Inputs come from bundle arguments written by create(),
 * plus a forced CCP flag held only in memory. The selected tab is restored in onAttach and
 * recorded in onDetach. Child transactions carrying either page tag become the root of the
 * matching child router with fade transitions, and any other tag goes to the base controller.
 */
package com.evmemex.payments.i2gmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf

import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.evmemex.bindString
import com.evmemex.app.databinding.PageI2gMoneyBinding
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability
import com.evmemex.payments.i2gmoney.data.I2gMoneyTabSelection
import com.evmemex.tracking.ScreenName
import com.evmemex.uipattern.SimpleMenuVisibilityViewModel

class I2gMoneyController(
    bundle: Bundle? = null,
    forceCcpState: Boolean? = null
) : BaseViewBindingController<ViewModel, PageI2gMoneyBinding>(bundle) {

    /**
     * Bundle-only constructor for Conductor to recreate the controller; a controller rebuilt this
     * way gets a null forced CCP state, since that flag is never put in the bundle.
     */
    constructor(bundle: Bundle?): this(bundle, null)

    /**
     * Lazy because viewBinding exists only once the view is inflated, so the first access, through
     * handleChildControllerTransaction, has to come after that.
     */
    private val bankingChildRouter: Router by lazy { getChildRouter(viewBinding.bankingContainer, null) }
    private val cardPaymentsChildRouter: Router by lazy { getChildRouter(viewBinding.cardPaymentsContainer, null) }
    /**
     * as? yields null when the argument is absent or is not a tab selection, and then onAttach
     * leaves the tab layout on its own default tab.
     */
    private val defaultTabSelection = args.getSerializable(ARG_TAB_SELECTION) as? I2gMoneyTabSelection
    private var previousTabSelection: I2gMoneyTabSelection? = defaultTabSelection
    private val previousScreenName =
        args.getSerializable(ARG_PREVIOUS_SCREEN_NAME) as? ScreenName ?: ScreenName.GETGO_MONEY_SETTINGS
    private val availability = args.getSerializable(ARG_AVAILABILITY) as? I2gMoneyAvailability

    // One-shot value: cleared once read through getForcedCcpState()
    private var _forcedCcpState: Boolean? = forceCcpState

    override val presenter: I2gMoneyPresenter = I2gMoneyPresenter.create(
        previousScreenName = previousScreenName,
        availability = availability
    )

    override val menuResId = R.menu.getgo_money_settings

    override val toolbarTitle by bindString(R.string.toolbar_title_i2g_money)

    override val enableFlagSecure = true

    /**
     * Read-and-clear: if the controller was built with true, the first call returns true and every
     * later call returns null.
     */
    fun getForcedCcpState(): Boolean? {
        val stateData = _forcedCcpState
        _forcedCcpState = null
        return stateData
    }

    override fun viewModel() = I2gMoneyViewModel(
        previousScreenName = previousScreenName,
        menuVisibilityViewModel = SimpleMenuVisibilityViewModel(
            toggleMenuItemVisibility(R.id.gg_money_menu_open)
        ),
        controller = this,
        binding = viewBinding,
        confirmExitViewModel = SimpleConfirmExitViewModel2()
    )

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup) =
        PageI2gMoneyBinding.inflate(inflater, container, false)

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)

        enableToolbarBack(toolbar)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        previousTabSelection?.let { tabSelection ->
            viewBinding.tabLayout.selectTab(viewBinding.tabLayout.getTabAt(tabSelection.position))
        }
    }

    override fun onDetach(view: View) {
        super.onDetach(view)

        // Kept only in this field, not in args, so the choice survives detach and attach but not
        // recreation from the bundle.
        previousTabSelection = I2gMoneyTabSelection.fromPosition(viewBinding.tabLayout.selectedTabPosition)
    }

    override fun handleChildControllerTransaction(
        routerTransaction: RouterTransaction,
        traverseChildren: Boolean
    ): Boolean {
        // Returns true to mark the transaction handled; setRoot replaces whatever the given child
        // router showed, tagging the new root with the same tag.
        fun setupRoute(router: Router, tag: String) = true.also {
            router.setRoot(
                RouterTransaction
                    .with(routerTransaction.controller)
                    .pushChangeHandler(FadeChangeHandler())
                    .popChangeHandler(FadeChangeHandler())
                    .tag(tag)
            )
        }

        return when (routerTransaction.tag()) {
            TAG_BANKING_CHILD_PAGE ->
                setupRoute(bankingChildRouter, TAG_BANKING_CHILD_PAGE)
            TAG_CARD_PAYMENTS_CHILD_PAGE ->
                setupRoute(cardPaymentsChildRouter, TAG_CARD_PAYMENTS_CHILD_PAGE)
            else ->
                super.handleChildControllerTransaction(routerTransaction, traverseChildren)
        }
    }

    companion object {
        private const val ARG_PREVIOUS_SCREEN_NAME = "arg_previous_screen_name"
        private const val ARG_AVAILABILITY = "arg_availability"
        private const val ARG_TAB_SELECTION = "arg_tab_selection"
        internal const val TAG_BANKING_CHILD_PAGE = "tag_banking_child_page"
        internal const val TAG_CARD_PAYMENTS_CHILD_PAGE = "tag_card_payments_child_page"

        /**
         * Null arguments are still written to the bundle and read back as null; forceCcpState
         * bypasses the bundle and goes straight to the constructor.
         */
        fun create(
            previousScreenName: ScreenName? = null,
            availability: I2gMoneyAvailability? = null,
            tabSelection: I2gMoneyTabSelection? = null,
            forceCcpState: Boolean? = null
        ) = I2gMoneyController(
            bundleOf(
                ARG_PREVIOUS_SCREEN_NAME to previousScreenName,
                ARG_AVAILABILITY to availability,
                ARG_TAB_SELECTION to tabSelection
            ),
            forceCcpState
        )
    }
}
