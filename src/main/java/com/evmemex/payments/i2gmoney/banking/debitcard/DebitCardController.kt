/*
 * Runs the debit card summary page: it inflates the page binding, builds a DebitCardViewModel
 * wired to this controller, and carries the list's state across view-state saves and restores. The
 * view model receives a title updater that writes toolbarTitle and then reruns setupToolbar. List
 * state handling comes from the ListStateManagerDelegate.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.app.databinding.PageDebitCardSummaryBinding
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.page.enableToolbarBack
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.uipattern.SimpleToolbarTitleUpdater

class DebitCardController(
    bundle: Bundle? = null
) : BaseViewBindingController<View, PageDebitCardSummaryBinding>(bundle),
    ListStateManager by ListStateManagerDelegate()
{
    override val enableFlagSecure: Boolean = true

    /**
     * Starts empty and is replaced only through the title updater passed to the view model.
     */
    override var toolbarTitle: String = ""

    override val presenter: DebitCardPresenter = DebitCardPresenter()

    /**
     * Runs the base setup and then enables back navigation; this also runs each time the view
     * model pushes a new title.
     */
    override fun setupToolbar(toolbar: Toolbar?) {
        super.setupToolbar(toolbar)

        enableToolbarBack(toolbar)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup) =
        PageDebitCardSummaryBinding.inflate(inflater, container, false)

    override fun viewModel() = DebitCardViewModel(
        controller = this,
        binding = viewBinding,
        pageResultViewModel = SimpleDebitCardPageResultsViewModel(SimplePageResultViewModel<Any> { requestCode: Int, resultCode: Int, data: android.content.Intent? ->
            Triple(requestCode, resultCode, data)
        }),
        confirmExitViewModel = SimpleConfirmExitViewModel2(),
        toolbarTitleUpdater = SimpleToolbarTitleUpdater { updatedTitle ->
            toolbarTitle = updatedTitle
            // Rerunning the setup here lets the toolbar pick up the toolbarTitle that was just
            // assigned.
            setupToolbar(toolbar)
        }
    )

    override fun onRestoreViewState(view: android.view.View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)

        // Hands the restored bundle to the delegate so the list state saved earlier can be
        // reapplied.
        captureListState(savedViewState)
    }

    override fun onSaveViewState(view: android.view.View, outState: Bundle) {
        super.onSaveViewState(view, outState)

        // The cast requires the list to use a LinearLayoutManager; any other layout manager throws
        // ClassCastException.
        saveListState(viewBinding.list.layoutManager as LinearLayoutManager, outState)
    }

    companion object {
        fun create() =
            DebitCardController()
    }
}
