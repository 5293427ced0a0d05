/*
 * Hosts the micro-deposit verification page. It inflates the page binding and pairs a
 * MicroDepositPresenter with a MicroDepositViewModel built over that binding. It also fills the
 * verify screen with fixed empty-state content. The view model also receives page-result and
 * confirm-exit helper models, and the toolbar shows the money title with a close action.
 */
package com.evmemex.payments.i2gmoney.microdeposit

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.evmemex.bindString
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageVerifyMicroDepositBinding
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarClose
import com.evmemex.payments.i2gmoney.details.SimpleI2GMoneyDetailsPageResultsViewModel
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.widgets.payments.i2gmoney.I2gMoneyEmptyStateData

class MicroDepositController : BaseViewBindingController<View, PageVerifyMicroDepositBinding>() {
    /**
     * This is set in init, so every instance, including one made by create(), uses the vertical
     * transition.
     */
    init {
        overrideChangeHandler(I2GVerticalChangeHandler())
    }

    override val toolbarTitle by bindString(R.string.toolbar_title_i2g_money)
    
    override val presenter = MicroDepositPresenter()

    override fun viewModel(): View = MicroDepositViewModel(
        this,
        viewBinding,
        pageResultsViewModel = SimpleI2GMoneyDetailsPageResultsViewModel(
            SimplePageResultViewModel(com.evmemex.payments.i2gmoney.details.PageResultTriple)
        ),
        confirmExitViewModel = SimpleConfirmExitViewModel2()
    )


    /**
     * Keeps the base toolbar setup, then adds the close action.
     */
    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        enableToolbarClose(toolbar)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): PageVerifyMicroDepositBinding =
        PageVerifyMicroDepositBinding.inflate(inflater, container, false)

    /**
     * The binding exists at this point, so the verify screen gets its pictogram, title, message
     * and two button labels from resources. None of this content depends on view state.
     */
    override fun onPostCreateView(view: android.view.View) {
        super.onPostCreateView(view)
        viewBinding.verifyScreen.onData(
            I2gMoneyEmptyStateData(
                image = ImageSource.Resource(com.evmemex.jobs.R.drawable.ic_pictogram_plaid),
                title = StringInfo(R.string.i2g_money_bank_not_verified_title),
                description = StringInfo(R.string.i2g_money_bank_not_verified_message),
                primaryBtnTitle = StringInfo(R.string.i2g_money_bank_not_verified_cta1),
                secondaryBtnTitle = StringInfo(R.string.i2g_money_bank_not_verified_cta2)
            )
        )
    }

    companion object {
        fun create() = MicroDepositController()
    }
}
