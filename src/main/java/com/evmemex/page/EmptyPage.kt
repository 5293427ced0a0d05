/*
 * Supplies a content-free page controller that pairs the page_empty layout with a memberless view
 * model and the shared Presenter.EMPTY.
 */
package com.evmemex.page

import com.evmemex.Presenter
import com.evmemex.ViewModel
import com.evmemex.common.R
import com.evmemex.controller.BaseController

object EmptyPage {
    class Controller : BaseController<ViewModel>() {

        companion object {
            fun create(): Controller {
                return EmptyPage.Controller()
            }
        }

        /**
         * Each call returns a new anonymous ViewModel with no state.
         */
        override fun viewModel() = object : ViewModel {}
        override val layoutId = R.layout.page_empty
        override val presenter = Presenter.EMPTY
    }
}
