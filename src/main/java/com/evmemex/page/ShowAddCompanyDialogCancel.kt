/*
 * Records that the add-account dialog was cancelled: the current account's name and ids are handed
 * to the tracking tool, then a cancel button tap is logged.
 */
package com.evmemex.page

import com.evmemex.Session
import com.evmemex.auth.accountId
import com.evmemex.auth.userId
import com.evmemex.auth.userName
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

class ShowAddCompanyDialogCancel(private val viewModel: ControllerViewModel) : () -> Unit {

    override fun invoke() {
        Session.currentAccount.let {
            // The account is provided before the action is tracked, so the account details are
            // already registered when the tap is recorded.
            viewModel.controller.trackingTool.provideTrackable(TrackingObject.Account(it.userName, it.accountId, it.userId))
            viewModel.controller.trackingTool.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.ACCOUNT_ADD_CANCEL))
        }
    }

}
