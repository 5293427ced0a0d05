/*
 * Account-switching actions backed by a SettingsController: sign-up, sign-in and an add-company
 * choice dialog. All of them use the controller to start activities or show dialogs, so the
 * controller must be attached to an activity.
 */
package com.evmemex.settings

import android.content.Intent
import com.evmemex.Consumer
import com.evmemex.activity.LoginActivity
import com.evmemex.deeplink.DeepLink
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.showLocalizedItemsListDialog
import io.reactivex.Observable

class SimpleAccountSwitcherViewModel(
        private val controller: SettingsController
) : AccountSwitcherViewModel {

    /**
     * When the flag is true, the login screen opens with ArgsShowClose set; otherwise the deep
     * link's action runs, and a null link does nothing.
     */
    override val signUp = RxUi.ui<Pair<Boolean, DeepLink?>> { (isEmail, deepLink) ->
        if (isEmail) {
            // The !! operator throws if the controller has no activity when this runs.
            controller.startActivity(Intent(controller.activity!!, LoginActivity::class.java)
                    .putExtra("ArgsShowClose", true))
        } else {
            deepLink?.executeAction()
        }
    }

    override val signIn = RxUi.ui<Unit> { controller.startActivity(LoginActivity.forLogin()) }

    /**
     * Shows the two account options in a list dialog and returns its Observable of Int.
     */
    override fun showAddCompanyDialog(): Observable<Int> = controller.activity!!.showLocalizedItemsListDialog(
            R.string.drawer_item_add_account,
            listOf(
                    R.string.drawer_account_create,
                    R.string.drawer_account_sign_in),
            0)

}
