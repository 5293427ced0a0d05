/*
 * Builds the splash page controller. It uses an empty presenter and a view model with no members,
 * so the page only shows its layout.
 */
package com.evmemex.page

import androidx.appcompat.widget.Toolbar
import com.evmemex.Presenter
import com.evmemex.ViewModel
import com.evmemex.app.databinding.PageSplashBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.invoice2goplus.R

/**
 * Simple splash screen page, shown without the drawer and skipped in the backstack.
 */
object Splash {

    class Controller : BaseDataBindingController<ViewModel, PageSplashBinding>() {

        override val layoutId = R.layout.page_splash

        override val presenter: Presenter<ViewModel> = Presenter.EMPTY
        override fun viewModel(): ViewModel = object : ViewModel {}

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            // The drawer is disabled after the base toolbar setup has run.
            disableDrawer()
        }

        override var shouldSkipBackstack = true

        companion object {
            fun create() = Controller()
        }
    }
}
