/*
 * Shows either the signup menu item or the notification item, never both, then reapplies the
 * controller's toolbar title if a toolbar exists.
 */
package com.evmemex.page

import com.evmemex.invoice2goplus.R

class HomeRenderMenuActions(private val owner: HomeControllerViewModel) : Function1<Boolean, Unit> {

    override fun invoke(showSignup: Boolean) {
        owner.controller.menuHelper.setVisible(R.id.menu_notification, !showSignup)
        owner.controller.menuHelper.setVisible(R.id.menu_signup, showSignup)
        owner.controller.toolbar?.let { it.title = owner.controller.toolbarTitle }

    }
}
