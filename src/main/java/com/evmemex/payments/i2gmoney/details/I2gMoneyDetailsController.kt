/*
 * Runs a details page whose view is built from an inflated binding, shows a toolbar with a close
 * action and turns flag-secure on. viewModel() wires the controller, its binding and a
 * page-results view model that packs each activity result into a Triple through PageResultTriple.
 * The list's scroll state is written to the bundle on save and read back on restore through the
 * delegated ListStateManager.
 */
package com.evmemex.payments.i2gmoney.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import com.evmemex.bindString
import com.evmemex.app.databinding.PageGetgoMoneyDetailsBinding
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarClose
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate

class I2gMoneyDetailsController
/**
 * forceCcpState defaults to null; the ListStateManager members used below, captureListState and
 * saveListState, come from a ListStateManagerDelegate created for each controller.
 */
constructor(val forceCcpState: Boolean? = null) :
    BaseViewBindingController<View, PageGetgoMoneyDetailsBinding>() , ListStateManager by ListStateManagerDelegate() {

    override val toolbarTitle: String by bindString(R.string.toolbar_title_i2g_money)
    override val enableFlagSecure: Boolean = true
    override val presenter: I2gMoneyDetailsPresenter = I2gMoneyDetailsPresenter()

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        enableToolbarClose(toolbar)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): PageGetgoMoneyDetailsBinding =
        PageGetgoMoneyDetailsBinding.inflate(inflater, container, false)

    // A new view model is built on each call, and it reads viewBinding at that moment.
    override fun viewModel(): View =
        I2gMoneyDetailsViewModel(
            controller = this,
            binding = viewBinding,
            pageResultsViewModel = SimpleI2GMoneyDetailsPageResultsViewModel(
                SimplePageResultViewModel(
                    PageResultTriple
                )
            )
        )

    override fun onRestoreViewState(view: android.view.View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        // Runs after the base class restores its own state, so the list state saved in
        // onSaveViewState is read back last.
        captureListState(savedViewState)
    }

    override fun onSaveViewState(view: android.view.View, outState: Bundle) {
        super.onSaveViewState(view, outState)
        // The cast assumes the list uses a LinearLayoutManager; any other layout manager throws
        // ClassCastException here.
        saveListState(viewBinding.list.layoutManager as LinearLayoutManager, outState)
    }

    companion object {
        fun create(forceCcpState: Boolean? = null) : I2gMoneyDetailsController =
            I2gMoneyDetailsController(forceCcpState)
    }

}
