/*
 * Runs the banking settings page. Its launch arguments set which screen is reported as the
 * previous one, and whether the page adds its own closable toolbar. The presenter is built from
 * that screen name. The list scroll position is saved with the instance state and captured again
 * on restore. Tooltip events from the bus are shown while the page is attached.
 */
package com.evmemex.payments.i2gmoney.banking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.bindString
import com.evmemex.app.databinding.PageI2gMoneyBankingBinding
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.controller.ControllerEvent
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarClose
import com.evmemex.payments.i2gmoney.utils.I2gMoneyOnboardingAnimateHandlerImpl
import com.evmemex.rx.Bus
import com.evmemex.tracking.ScreenName
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import io.reactivex.android.schedulers.AndroidSchedulers

class I2gMoneyBankingController(
    args: Bundle? = null,
) : BaseViewBindingController<View, PageI2gMoneyBankingBinding>(args),
    ListStateManager by ListStateManagerDelegate() {

    override val toolbarTitle: String by bindString(R.string.toolbar_title_i2g_money)

    /**
     * A missing argument, or the null that create stores by default, falls back to
     * GETGO_MONEY_SETTINGS.
     */
    private val previousScreenName =
        this.args.getSerializable(ARG_SCREEN_NAME) as? ScreenName ?: ScreenName.GETGO_MONEY_SETTINGS

    /**
     * This reads as false when the bundle has no entry for it.
     */
    private val closeable = this.args.getBoolean(ARG_IS_CLOSEABLE)

    override val presenter = I2gMoneyBankingPresenter(
        previousScreenName = previousScreenName
    )

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Instance state can be saved while no view exists, so the binding is only touched when
        // there is one. List state is saved only for a LinearLayoutManager.
        if (view != null) {
            viewBinding.list.layoutManager?.let { it as? LinearLayoutManager }?.let { saveListState(it, outState) }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): PageI2gMoneyBankingBinding = PageI2gMoneyBankingBinding.inflate(inflater, container, /* attachToRoot = */false)
        .apply {
            // Only a closeable page adds the toolbar layout to the container. The toolbar is
            // inflated without a parent, so its layout params are given explicitly as full width
            // and wrapped height.
            if (closeable) {
                inflater.run {
                    this@apply.container.addView(inflate(R.layout.include_toolbar, null), ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                }
            }
        }

    override fun onAttach(view: android.view.View) {
        super.onAttach(view)

        // Tooltip events are moved to the main thread before being shown. Any event other than
        // Show matches no branch of the when and is ignored.
        bindToController(Bus.Tooltips.asObservable(), ControllerEvent.DETACH)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    is Bus.Tooltips.Event.Show -> tooltipController.show(it.tooltips)
                }
            }
    }

    override fun viewModel() = I2gMoneyBankingViewModel(
        controller = this,
        binding = viewBinding,
        pageResultsViewModel = SimpleI2gMoneyBankingPageResultsViewModel(
            SimplePageResultViewModel(::Triple)
        )
    )

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after super so the saved list state is captured once the base instance state has
        // been restored.
        captureListState(savedInstanceState)
    }

    /**
     * A result with request code 4853 and SUCCESS is skipped here. Every other result is left to
     * the base class to decide.
     */
    override fun shouldSkipPageResults(result: PageResult<*>): Boolean = when {
            result.requestCode == 4853
                    && result.result == PageResult.Result.SUCCESS -> true
            else -> super.shouldSkipPageResults(result)
        }

    /**
     * The base toolbar setup runs first, and the close action is then enabled only for closeable
     * pages.
     */
    override fun setupToolbar(toolbar: Toolbar) = super.setupToolbar(toolbar).apply {
        if (closeable) {
            enableToolbarClose(toolbar)
        }
    }

    val animationHandler = I2gMoneyOnboardingAnimateHandlerImpl()

    companion object {
        private const val ARG_SCREEN_NAME = "arg_screen_name"
        private const val ARG_IS_CLOSEABLE = "arg_is_closeable"

        // With the default arguments, the page has no toolbar of its own and reports
        // GETGO_MONEY_SETTINGS as the previous screen.
        fun create(
            previousScreenName: ScreenName? = null,
            closeable: Boolean = false
        ) = I2gMoneyBankingController(
            args = bundleOf(
                ARG_SCREEN_NAME to previousScreenName,
                ARG_IS_CLOSEABLE to closeable
            )
        )
    }
}
