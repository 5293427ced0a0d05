/*
 * Fetches the help-center meta fields and pairs them with the given KYC sub-state, so that the
 * state travels with the async result into the next step.
 */
package com.evmemex.settings

import com.evmemex.helpcenter.ZendeskHelper

import io.reactivex.SingleSource

internal object CompanyProfile2PresenterFetchMetaTags : ((CompanyProfile2.Presenter.KycUpdateState.SubKycUpdateState) ->
SingleSource<out Pair<Map<String, String>, CompanyProfile2.Presenter.KycUpdateState.SubKycUpdateState>>) {
    override fun invoke(subKycUpdateState: CompanyProfile2.Presenter.KycUpdateState.SubKycUpdateState): SingleSource<out Pair<Map<String, String>, CompanyProfile2.Presenter.KycUpdateState.SubKycUpdateState>> = ZendeskHelper.generateAdaMetaFields().map {
        it to subKycUpdateState
    }
}
