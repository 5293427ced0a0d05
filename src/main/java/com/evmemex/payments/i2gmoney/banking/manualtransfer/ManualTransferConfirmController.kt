/*
 * Hosts the manual-transfer confirm page: it reads the amount from its argument bundle, hands it
 * to a presenter, inflates the view binding and fills the static labels. The view model it builds
 * joins the binding and this controller with page-result and exit-confirmation helpers. Callers
 * should go through create so the amount is stored under the key the constructor reads.
 */
package com.evmemex.payments.i2gmoney.banking.manualtransfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageManualTransferConfirmAmountBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.rebar.ui.components.cells.StaticSectionLabelData

class ManualTransferConfirmController(bundle: Bundle? = null) : BaseViewBindingController<ConfirmView, PageManualTransferConfirmAmountBinding>(bundle) {
    override val toolbarTitle: String by bindString(R.string.manual_transfer_confirm_toolbar_title)
    /**
     * A missing argument gives 0; the key must match the one written in create.
     */
    private val amount: Long = args.getLong("arg_amount", 0L)

    /**
     * Built during construction from the bundle amount, so the presenter's amount is fixed for
     * this controller's life.
     */
    override val presenter: ManualTransferConfirmPresenter =
        ManualTransferConfirmPresenter(amount = amount)
    private val sectionData =
        StaticSectionLabelData(StringInfo(R.string.manual_transfer_confirm_bank_section))


    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        enableToolbarBack(toolbar)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): PageManualTransferConfirmAmountBinding {
        return PageManualTransferConfirmAmountBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)
        // Sets the fixed label, section heading and button text once the view exists; none of them
        // depend on state.
        viewBinding.label.setText(
            StringInfo(R.string.manual_transfer_confirm_transfer_text)
        )
        viewBinding.section.onData(sectionData)
        viewBinding.confirm.onData(StringInfo(R.string.manual_transfer_confirm_button_text))
    }

    override fun viewModel(): ConfirmView = ManualTransferConfirmViewModel(
        controller = this,
        binding = viewBinding,
        pageResultViewModel = SimpleManualTransferPageResultViewModel(SimplePageResultViewModel<Any>(com.evmemex.payments.i2gmoney.details.PageResultTriple)),
        confirmExitViewModel = SimpleConfirmExitViewModel2()
    )

    companion object {
        // Puts the amount under the same arg_amount key the constructor reads back.
        fun create(amount: Long): ManualTransferConfirmController {
            return ManualTransferConfirmController(
                bundleOf("arg_amount" to amount)
            )
        }
    }


}
