/*
 * True when the KYC sub-state is NonEditable or Prohibited, the same two states that GoToSupport
 * maps to dedicated articles. Every other sub-state counts as unlocked.
 */
package com.evmemex.settings

import com.evmemex.settings.CompanyProfile2.Presenter.KycUpdateState.SubKycUpdateState.NonEditable
import com.evmemex.settings.CompanyProfile2.Presenter.KycUpdateState.SubKycUpdateState.Prohibited

internal object CompanyProfile2PresenterIsKycLocked :
    ((CompanyProfile2.Presenter.KycUpdateState.SubKycUpdateState) -> Boolean) {

    override fun invoke(kycUpdateState: CompanyProfile2.Presenter.KycUpdateState.SubKycUpdateState): Boolean =
        kycUpdateState == NonEditable || kycUpdateState == Prohibited
}
