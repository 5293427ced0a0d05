/*
 * Shows one transaction's details. create() packs the transaction id and optional partial info
 * into the arguments bundle, and two lazy properties read them back. The presenter is built from
 * those values while the controller is constructed. The inflated binding is then wrapped in a
 * TransactionInfoViewModel with its own confirm-exit helper, and the toolbar gets a close control.
 */
package com.evmemex.payments.transactioninfo

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.evmemex.bindString
import com.evmemex.app.databinding.PageTransactionInfoBinding
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarClose
import com.evmemex.payments.transactioninfo.data.TransactionPartialInfo

class TransactionInfoController(bundle: Bundle) :
    BaseViewBindingController<View, PageTransactionInfoBinding>(bundle) {

    companion object {
        private const val ARG_TRANSACTION_ID = "arg_transaction_id"
        private const val ARG_PARTIAL_INFO = "arg_partial_info"

        /**
         * A null info is stored as a null bundle entry, which the partialInfo read turns back into
         * null.
         */
        fun create(transactionId: String, info: TransactionPartialInfo?) =
            TransactionInfoController(
                bundleOf(
                    ARG_TRANSACTION_ID to transactionId,
                    ARG_PARTIAL_INFO to info
                )
            )
    }

    /**
     * Returns the empty string when the key is missing or mapped to null.
     */
    private val transactionId by lazy { args.getString(ARG_TRANSACTION_ID, "") }
    /**
     * The safe cast yields null both for a missing entry and for a Parcelable of another type.
     */
    private val partialInfo by lazy { args.getParcelable<Parcelable>(ARG_PARTIAL_INFO) as? TransactionPartialInfo }
    override val toolbarTitle by bindString(R.string.toolbar_title_transaction_info)

    /**
     * Runs during construction and forces both lazy reads above, which works because they are
     * declared first. Without partial info the presenter gets null rather than a converted value.
     */
    override val presenter: TransactionInfoPresenter = TransactionInfoPresenter.create(
        transactionId,
        partialInfo?.toTransactionInfo()
    )

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        enableToolbarClose(toolbar)
    }

    /**
     * attachToParent is false, so the container supplies layout params only.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): PageTransactionInfoBinding =
        PageTransactionInfoBinding.inflate(inflater, container, false)

    override fun viewModel(): View =
        TransactionInfoViewModel(this, viewBinding, confirmExitViewModel = SimpleConfirmExitViewModel2())
}
