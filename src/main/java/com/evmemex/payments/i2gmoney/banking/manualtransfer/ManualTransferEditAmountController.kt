/*
 * Hosts the edit-amount page. It inflates the view binding, adds a close button to the toolbar,
 * sets the hint and the Next button text, and focuses the money input with a starting value of
 * zero. The view model is built from this controller, its binding and a confirm-exit view model,
 * and the presenter it exposes drives the page. The vertical change handler is set at
 * construction.
 */
package com.evmemex.payments.i2gmoney.banking.manualtransfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageManualTransferEditAmountBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarClose

class ManualTransferEditAmountController :
    BaseViewBindingController<ManualTransferEditAmountViewModel, PageManualTransferEditAmountBinding>() {

    init {
        // Set in init so that it is in place before any page transition uses this controller.
        overrideChangeHandler(I2GVerticalChangeHandler())
    }

    override val toolbarTitle: String by bindString(R.string.manual_transfer_edit_amount_toolbar_title)
    override val presenter: ManualTransferEditAmountPresenter = ManualTransferEditAmountPresenter()


    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        enableToolbarClose(toolbar)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): PageManualTransferEditAmountBinding {
        // Passing false inflates without attaching to the container and leaves attaching the root
        // view to the caller.
        return PageManualTransferEditAmountBinding.inflate(inflater, container, false)
    }

    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)
        viewBinding.editText.setHint(StringInfo(R.string.manual_transfer_edit_amount_hint))
        viewBinding.next.onData(StringInfo(R.string.manual_transfer_edit_amount_button_title))
        viewBinding.editMoneyText.run {
            // Focusing and zeroing the field lets typing start at once, and the zero matches
            // ViewState's default amount of 0.
            requestFocus()
            setNumberValue(0)
        }
    }

    override fun viewModel(): ManualTransferEditAmountViewModel =
        ManualTransferEditAmountViewModel(this, viewBinding, SimpleConfirmExitViewModel2())

    /**
     * Skips a result only when its data is PageResult.Result.SUCCESS. For example, SUCCESS gives
     * true, while other data, or data that is not a Result (the safe cast yields null), gives
     * false.
     */
    override fun shouldSkipPageResults(result: PageResult<*>): Boolean =
        (result.data as? PageResult.Result) == PageResult.Result.SUCCESS

    companion object {
        fun create() = ManualTransferEditAmountController()
    }
}
