/*
 * Controller for the help center page. A flag in its arguments bundle puts the presenter into
 * email-verification mode, and the page's view binding is inflated from the container. The list's
 * scroll position is saved and restored through the delegated ListStateManager.
 */
package com.evmemex.helpcenter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.bindString
import com.evmemex.app.databinding.PageHelpCenterBinding
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate

internal class HelpCenterController(
        bundle: Bundle? = null
): BaseViewBindingController<com.evmemex.helpcenter.View, PageHelpCenterBinding>(bundle), ListStateManager by ListStateManagerDelegate() {

    companion object {
        /**
         * Stores the flag under the key that the presenter property reads back. A missing key
         * defaults to false.
         */
        fun create(forEmailVerification: Boolean = false): HelpCenterController {
            return HelpCenterController(bundleOf(
                "arg_for_email_verification" to forEmailVerification
            ))
        }
    }

    override val toolbarTitle by bindString(R.string.help_center_menu_title)

    override val presenter = HelpCenterPresenter(
            forEmailVerification = args.getBoolean("arg_for_email_verification", false)
    )

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        enableToolbarBack(toolbar)
    }

    /**
     * Passes false so the inflated view is not attached to the container here.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup) =
        PageHelpCenterBinding.inflate(inflater, container, false)

    override fun viewModel() = HelpCenterViewModel(
                this,
                viewBinding,
                pageResultViewModel = SimplePageResultViewModel<Any> { requestCode: Int, resultCode: Int, data: Intent? ->
                    Triple(requestCode, resultCode, data)
                }
    )

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        // Reads the saved list state after the superclass restore. onSaveViewState below writes
        // the matching state.
        captureListState(savedViewState)
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        super.onSaveViewState(view, outState)
        // The cast requires the list to use a LinearLayoutManager, or a ClassCastException is
        // thrown here. Its state is written into the same outState bundle.
        val linearLayoutManager = viewBinding.list.layoutManager as LinearLayoutManager
        saveListState(linearLayoutManager, outState)
    }
}
