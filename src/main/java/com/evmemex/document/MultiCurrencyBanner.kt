/*
 * Picks the multi-currency message for the presenter's document type, fills it with the company
 * currency code, and shows it as a banner. It returns the banner's stream of user actions.
 */
package com.evmemex.document

import com.evmemex.Locales
import com.evmemex.invoice2goplus.R
import com.evmemex.datastore.model.DocumentType
import com.evmemex.uipattern.BannerViewModel
import io.reactivex.ObservableSource

internal class MultiCurrencyBanner(private val viewModel: DocumentList.ViewModel, private val presenter: DocumentList.Presenter): (Boolean) -> ObservableSource<out BannerViewModel.Action> {

    /**
     * The Boolean argument is not read, so the message depends only on the document type and the
     * company currency.
     */
    override fun invoke(it: Boolean): ObservableSource<out BannerViewModel.Action> {

        // The when is used as an expression, so it must cover every DocumentType. A new type needs
        // its own message here or the code will not compile.
        val message = when (presenter.documentType) {

            DocumentType.INVOICE -> R.string.invoice_list_multi_currency_message
            DocumentType.ESTIMATE -> R.string.estimate_list_multi_currency_message
            DocumentType.CREDIT_MEMO -> R.string.credit_memo_list_multi_currency_message
            DocumentType.PURCHASE_ORDER -> R.string.purchase_order_list_multi_currency_message
        }.str(Locales.companyCurrency.currencyCode)

        // The banner is sticky, has a close icon and is limited to one line; the return value is
        // whatever showBanner gives back.
        return viewModel.showBanner(message, dismissIcon = R.drawable.ic_close_black_24dp, isSticky = true, maxLines = 1)
    }

}
