/*
 * Returns true only for the EditThroughKyc sub-state and false for every other sub-state, compared
 * by equality.
 */
package com.evmemex.settings

private object IsEditThroughKyc : (CompanyProfile2.Presenter.KycUpdateState.SubKycUpdateState) -> Boolean {
    override fun invoke(kycUpdateState: CompanyProfile2.Presenter.KycUpdateState.SubKycUpdateState): Boolean {
        return kycUpdateState == CompanyProfile2.Presenter.KycUpdateState.SubKycUpdateState.EditThroughKyc
    }
}
