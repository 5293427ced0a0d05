package com.evmemex.uipattern

import android.view.View
import androidx.databinding.ViewDataBinding
import com.evmemex.FocusManipulatorViewModel
import com.evmemex.Ui
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.utils.MikezKeyboardUtil

class DataBoundFocusManipulatorViewModel<D : ViewDataBinding>(val controller: BaseDataBindingController<*, D>, private val dataBinding: D) : FocusManipulatorViewModel<D> {

    override fun clearFocus() {
        // Throws if the controller has no activity attached, so call this only while the
        // controller is attached.
        MikezKeyboardUtil.hideKeyboard(controller.activity!!)
        dataBinding.root.clearFocus()
    }

    override fun requestFocus(viewFinder: (D?) -> View?) {
        val focusView = viewFinder(dataBinding)
        focusView?.let {
            it.requestFocus()
            // Give the view time to take focus before opening the keyboard
            Ui.post(500) {
                // This runs 500 ms later and reads activity then, so a controller detached in the
                // meantime is skipped here.
                controller.activity?.let { activity -> MikezKeyboardUtil.showKeyboard(activity, it) }
            }
        }
    }
}
