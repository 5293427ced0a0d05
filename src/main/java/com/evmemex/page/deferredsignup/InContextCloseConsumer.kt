/*
 * On each Unit, sets RESULT_OK with no data intent and finishes the controller's activity; both
 * calls are skipped when activity is null.
 */
package com.evmemex.page.deferredsignup

import android.app.Activity
import io.reactivex.functions.Consumer

internal class InContextCloseConsumer(val viewModel: InContextViewModel) : Consumer<Unit> {
    override fun accept(result: Unit) {
        viewModel.controller.activity?.setResult(Activity.RESULT_OK, null)
        viewModel.controller.activity?.finish()
    }
}
