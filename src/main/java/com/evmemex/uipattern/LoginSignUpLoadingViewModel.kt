/*
 * Shows and hides a loading state by setting binding variable 32 and hiding the keyboard at both
 * steps; the message argument is ignored.
 */
package com.evmemex.uipattern

import androidx.databinding.ViewDataBinding

import com.evmemex.LoadingViewModel
import com.evmemex.widget.hideKeyboard

class LoginSignUpLoadingViewModel(
        private val dataBinding: ViewDataBinding
): LoadingViewModel {
    override fun showLoading(message: CharSequence) {
        dataBinding.setVariable(32, true)
        dataBinding.root.hideKeyboard()
    }

    override fun hideLoading() {
        dataBinding.root.hideKeyboard()
        dataBinding.setVariable(32, false)
    }
}
