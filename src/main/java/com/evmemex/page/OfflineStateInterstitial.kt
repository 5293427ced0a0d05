/*
 * A page controller that shows the offline-state layout with a back-enabled toolbar and has no
 * presenter logic. create stores the title in the arguments Bundle under ARG_TITLE, and the
 * constructor reads it back from there, so both sides must use the same key.
 */
package com.evmemex.page

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.evmemex.Presenter
import com.evmemex.ViewModel
import com.evmemex.controller.BaseController
import com.evmemex.invoice2goplus.R

private const val ARG_TITLE = "arg_title"

object OfflineStateInterstitial
{
    class Controller(args: Bundle)
        : BaseController<ViewModel>(args)
    {
        override val layoutId: Int = R.layout.offline_state_interstitial
        /**
         * Falls back to an empty title when the Bundle lacks the key.
         */
        override val toolbarTitle: String = args.getString(ARG_TITLE, "")
        override val presenter: Presenter<ViewModel> = Presenter.EMPTY

        override fun setupToolbar(toolbar: Toolbar)
        {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override fun viewModel(): ViewModel = object : ViewModel {}

        companion object
        {
            fun create(title: CharSequence) = Controller(
                Bundle().apply {
                    putString(ARG_TITLE, title.toString())
                }
            )
        }
    }
}
