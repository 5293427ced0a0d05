/*
 * Opens customer support with the fetched meta tags and a help article chosen by the KYC
 * sub-state. Prohibited and NonEditable each map to their own article.
 */
package com.evmemex.settings

import com.evmemex.settings.CompanyProfile2.Presenter.KycUpdateState.SubKycUpdateState.NonEditable
import com.evmemex.settings.CompanyProfile2.Presenter.KycUpdateState.SubKycUpdateState.Prohibited

import timber.log.Timber

internal class CompanyProfile2PresenterGoToSupport(private val viewModel: CompanyProfile2.ViewModel) :
    ((Pair<Map<String, String>, CompanyProfile2.Presenter.KycUpdateState.SubKycUpdateState>) -> Unit) {

    override fun invoke(pair: Pair<Map<String, String>, CompanyProfile2.Presenter.KycUpdateState.SubKycUpdateState>) {
        val (metaTags, kycUpdateState) = pair
        val articleId = when (kycUpdateState) {
            Prohibited -> "61f9e920b4c28f3fbaaf6733"
            NonEditable -> "64b182030d923c46c975505b"
            else -> {
                Timber.e("Wrong subKycUpdateState for Kyc Update as $kycUpdateState")
                "60a8196ffabf08ccafb198a8"
            }
        }
        viewModel.goToCustomerSupport(metaTags, articleId)
    }
}
