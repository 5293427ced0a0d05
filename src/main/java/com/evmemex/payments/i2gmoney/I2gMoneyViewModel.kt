/*
 * Binds the money page's tabs, containers and menu to a contract of commands, view states and
 * one-shot effects. Input from the tab layout, page exit and menu item is merged into a single
 * command stream. Each rendered state attaches the banking and card payment child pages at most
 * once each and toggles visibility. Effects show errors, finish the confirmed exit or open the
 * details page, and the delegated view models handle exit and errors.
 */
package com.evmemex.payments.i2gmoney

import androidx.core.view.isVisible
import com.bluelinelabs.conductor.Controller
import com.evmemex.ConfirmExitViewModel2
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel2
import com.evmemex.app.databinding.PageI2gMoneyBinding
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingController
import com.evmemex.payments.i2gmoney.ccp.I2gCcpController
import com.evmemex.payments.i2gmoney.data.I2gMoneyTabSelection
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsController
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.tracking.ScreenName
import com.evmemex.uipattern.MenuVisibilityViewModel
import com.evmemex.uipattern.SimpleErrorViewModel2
import com.evmemex.widget.rx.selections
import io.reactivex.Observable

class I2gMoneyViewModel(
    private val previousScreenName: ScreenName,
    menuVisibilityViewModel: MenuVisibilityViewModel,
    private val controller: I2gMoneyController,
    private val binding: PageI2gMoneyBinding,
    private val confirmExitViewModel: ConfirmExitViewModel2,
) : ViewModel,
    ConfirmExitViewModel2 by confirmExitViewModel,
    MenuVisibilityViewModel by menuVisibilityViewModel,
    ErrorViewModel2 by SimpleErrorViewModel2.INSTANCE {

    /**
     * Tab positions go through I2gMoneyTabSelection.fromPosition, so the tab order in the layout
     * must match that mapping; pageExitEvents comes from the delegated ConfirmExitViewModel2.
     */
    override val commands: Observable<I2gMoneyContract.Command> = Observable.mergeArray(
        binding.tabLayout.selections().map {
            I2gMoneyContract.Command.TabSelected(I2gMoneyTabSelection.fromPosition(it.position))
        },
        pageExitEvents.map { I2gMoneyContract.Command.BackClicked },
        controller.menuItemClicks(R.id.gg_money_menu_open)
            .map { I2gMoneyContract.Command.MenuClicked },
    )

    /**
     * A child page is attached only when the state reports it available and no child router
     * already holds its tag, so repeated states don't push it again. A later state that turns
     * availability off leaves the page attached, hidden only by its container's visibility.
     */
    override val renderViewState = RxUi.ui<I2gMoneyContract.ViewState> { state ->
        if (!isBankingChildControllerSetup() && state.isBankingAvailable) {
            setupChildController(
                page = I2gMoneyBankingController.create(previousScreenName),
                tag = "tag_banking_child_page",
            )
        }

        if (!isCardPaymentsChildControllerSetup() && state.isCardPaymentsAvailable) {
            setupChildController(
                page = I2gCcpController.create(previousScreenName, controller.getForcedCcpState()),
                tag = "tag_card_payments_child_page",
            )
        }

        binding.tabLayout.isVisible = state.isTabVisible
        binding.bankingContainer.isVisible = state.isBankingVisible
        binding.cardPaymentsContainer.isVisible = state.isCardPaymentsVisible


        if (state.isMenuVisible) showMenu() else hideMenu()
    }

    override val renderViewEffect = RxUi.ui<I2gMoneyContract.ViewEffect> { effect ->
        when (effect) {
            is I2gMoneyContract.ViewEffect.ErrorSnackbar -> errorUi(effect.error)
            is I2gMoneyContract.ViewEffect.NavigateBack -> continueExiting()
            is I2gMoneyContract.ViewEffect.NavigateToDetails -> navigateToDetails()
        }
    }

    /**
     * These tag strings must equal the ones passed to setupChildController, or this check never
     * finds the page and it is pushed again on every state.
     */
    private fun isBankingChildControllerSetup(): Boolean =
        controller.childRouters.any { router ->
            router.getControllerWithTag("tag_banking_child_page") != null
        }

    private fun isCardPaymentsChildControllerSetup(): Boolean =
        controller.childRouters.any { router ->
            router.getControllerWithTag("tag_card_payments_child_page") != null
        }

    private fun setupChildController(page: Controller, tag: String) {
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                controller = page,
                tag = tag
            )
        )
    }

    /**
     * The only call here passes nothing, so the details page opens with null forcing and a
     * vertical transition.
     */
    private fun navigateToDetails(forceCcpState: Boolean? = null) {
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                controller = I2gMoneyDetailsController.create(forceCcpState),
                changeHandler = I2GVerticalChangeHandler()
            )
        )
    }
}
