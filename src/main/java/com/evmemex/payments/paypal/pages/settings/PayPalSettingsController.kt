/*
 * Hosts the PayPal settings page: it inflates the page's view binding, builds a
 * PayPalSettingViewModel from this controller and that binding, and supplies a
 * PayPalSettingsPresenter. The list's scroll position is handled by the ListStateManagerDelegate
 * this class delegates to. On save, the position is written into the outgoing bundle, and on
 * restore it is read back. In both cases the base class handles its own state first.
 */
package com.evmemex.payments.paypal.pages.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.bindString
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.controller.Extensions
import com.evmemex.payments.paypal.R
import com.evmemex.payments.paypal.databinding.PagePaypalSettingsBinding
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate

internal class PayPalSettingsController(bundle: Bundle) : BaseViewBindingController<ViewModel, PagePaypalSettingsBinding>(bundle), ListStateManager by ListStateManagerDelegate() {

    override val toolbarTitle: String by bindString(R.string.toolbar_title_paypal)
    override val menuResId: Int = R.menu.paypal_setting
    override val enableFlagSecure: Boolean = true
    override val presenter = PayPalSettingsPresenter()

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        with(Extensions) { enableBackNavigation() }
    }

    override fun viewModel(): ViewModel = PayPalSettingViewModel(this, viewBinding)

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): PagePaypalSettingsBinding {
        // Passing false leaves attaching the view to the framework, so the container only supplies
        // layout parameters.
        return PagePaypalSettingsBinding.inflate(inflater, container, false)
    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        captureListState(savedViewState)
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        super.onSaveViewState(view, outState)
        // The cast is unchecked, so the list must already have a LinearLayoutManager when state is
        // saved, or this line throws.
        val layoutManager = viewBinding.list.layoutManager as LinearLayoutManager
        saveListState(layoutManager, outState)
    }

    companion object {
        /**
         * Takes no arguments, so every instance starts from an empty bundle.
         */
        fun create(): PayPalSettingsController =
            PayPalSettingsController(
                bundleOf()
            )
    }
}
