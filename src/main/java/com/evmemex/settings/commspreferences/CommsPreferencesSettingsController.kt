/*
 * Sets up the communication preferences settings screen on top of the shared base controller. It
 * supplies the toolbar title, the presenter, the view binding and the view model, then sets the
 * call-to-action label and turns on back navigation in the toolbar.
 */
package com.evmemex.settings.commspreferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageCommsPreferencesSettingsBinding
import com.evmemex.bindString
import com.evmemex.ftu.commspreferences.CommsPreferencesBaseController
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack

class CommsPreferencesSettingsController(
    bundle: Bundle? = null
) : CommsPreferencesBaseController<CommsPreferencesSettingsViewModel, PageCommsPreferencesSettingsBinding>(bundle) {
    
    override val toolbarTitle: String by bindString(R.string.comms_pref_settings_toolbar_title)
    /**
     * A new presenter is made for each controller instance.
     */
    override val presenter: CommsPreferencesSettingsPresenter = CommsPreferencesSettingsPresenter()
    
    /**
     * attachToParent is false, so the inflated root is not added to container here.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): PageCommsPreferencesSettingsBinding =
        PageCommsPreferencesSettingsBinding.inflate(inflater, container, false)
    
    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)
        
        // The call-to-action label is set only after the base view setup has run.
        viewBinding.cta.onData(StringInfo(R.string.comms_pref_settings_cta))
    }
    
    override fun setupToolbar(toolbar: Toolbar?) {
        super.setupToolbar(toolbar)
        
        enableToolbarBack(toolbar)
    }
    
    /**
     * Builds a fresh view model on each call from the current binding and this controller.
     */
    override fun viewModel(): CommsPreferencesSettingsViewModel =
        CommsPreferencesSettingsViewModel(viewBinding, this)
}
