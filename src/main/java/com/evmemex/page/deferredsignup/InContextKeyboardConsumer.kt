/*
 * For any value, hides the keyboard and then collapses the bottom sheet; a null controller
 * activity makes the !! throw.
 */
package com.evmemex.page.deferredsignup

import com.evmemex.utils.MikezKeyboardUtil
import io.reactivex.functions.Consumer

internal class InContextKeyboardConsumer(val viewModel: InContextViewModel) : Consumer<Any> {
    override fun accept(value: Any) {
        MikezKeyboardUtil.hideKeyboard(viewModel.controller.activity!!)
        viewModel.collapseBottomSheet(viewModel.controller)
    }
}
