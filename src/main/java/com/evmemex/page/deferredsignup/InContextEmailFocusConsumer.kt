/*
 * On each focus event, whatever its value, revalidates just the sheet's email field with fresh
 * tracking info; the binding must be a PageSheetSignupBinding.
 */
package com.evmemex.page.deferredsignup

import android.view.View
import com.evmemex.app.databinding.PageSheetSignupBinding
import io.reactivex.functions.Consumer

internal class InContextEmailFocusConsumer(val viewModel: InContextViewModel) : Consumer<Boolean> {
    override fun accept(focused: Boolean) {
        val trackingInfo = viewModel.generateTrackingInfo()
        val view = (viewModel.controller.dataBinding as PageSheetSignupBinding).inputEmail.editText
        viewModel.validateInputs(arrayOf<View>(view), trackingInfo)
    }
}
