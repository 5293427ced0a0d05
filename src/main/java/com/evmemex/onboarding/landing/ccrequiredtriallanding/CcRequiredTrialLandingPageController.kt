/*
 * Hosts the landing page for the trial that requires a credit card. It inflates the page binding,
 * sets the call-to-action label and can show a toolbar close button that finishes the activity.
 * User input becomes commands in CcRequiredTrialLandingPageViewModel, which is built from this
 * controller and its binding.
 */
package com.evmemex.onboarding.landing.ccrequiredtriallanding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageLandingCcRequiredTrialBinding
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.invoice2goplus.R
import com.evmemex.onboarding.landing.LandingPagePresenter
import com.evmemex.page.enableToolbarClose

class CcRequiredTrialLandingPageController(bundle: Bundle? = null) :
    BaseViewBindingController<CcRequiredTrialLandingPageViewModel, PageLandingCcRequiredTrialBinding>(bundle) {
    /**
     * Read once from the arguments when the controller is built, so it stays fixed for this
     * controller's life and drives both the toolbar close and back handling.
     */
    private val showClose = getArgs().getBoolean("ArgsShowClose")
    override val toolbarTitle: String = ""
    override val presenter: LandingPagePresenter = LandingPagePresenter()
    override val menuResId: Int? = R.menu.landing

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): PageLandingCcRequiredTrialBinding {
        return PageLandingCcRequiredTrialBinding.inflate(inflater, container, false)
    }

    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)
        // The call-to-action label comes from a fixed string resource after the view is created,
        // not from ViewState.
        viewBinding.cta.onData(StringInfo(R.string.app_intro_default_cta))
    }

    override fun setupToolbar(toolbar: Toolbar?) {
        super.setupToolbar(toolbar)
        // The close button is added only when the argument flag is set.
        if (showClose) {
            enableToolbarClose(toolbar)
        }
    }

    /**
     * With close shown, back finishes the whole hosting activity and returns true, so default
     * handling is skipped. The activity must be attached here, or the non-null assertion throws.
     */
    override fun handleBack(): Boolean {
        return if (showClose) {
            activity!!.finish()
            true
        } else {
            super.handleBack()
        }
    }

    /**
     * Passes this controller so the view model can observe its lifecycle events and menu clicks.
     */
    override fun viewModel(): CcRequiredTrialLandingPageViewModel {
        return CcRequiredTrialLandingPageViewModel(viewBinding, this)
    }
}
