/*
 * Logs which option the add-account dialog returned, after handing the current account's name and
 * ids to the tracking tool; the tap event is tagged with the account-list screen name.
 */
package com.evmemex.page

import com.evmemex.Session
import com.evmemex.auth.accountId
import com.evmemex.auth.userId
import com.evmemex.auth.userName
import com.evmemex.invoice2goplus.R
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import io.reactivex.functions.Consumer

class ShowAddCompanyDialogResult(private val viewModel: ControllerViewModel) : Consumer<Int> {

    override fun accept(integer: Int?) {
        Session.currentAccount.let {
            viewModel.controller.trackingTool.provideTrackable(TrackingObject.Account(it.userName, it.accountId, it.userId))
            // Only the create-account string resource id maps to the create-new-account button;
            // any other value, including null, is logged as signing into an existing account.
            viewModel.controller.trackingTool.trackAction(TrackingAction.ButtonTapped(when (integer) {
                R.string.drawer_account_create -> InputIdentifier.Button.ACCOUNT_CREATE_NEW_ACCOUNT
                else -> InputIdentifier.Button.ACCOUNT_SIGN_INTO_EXISTING
            }).apply { screenName = ScreenName.ACCOUNT_LIST })
        }

    }

}
