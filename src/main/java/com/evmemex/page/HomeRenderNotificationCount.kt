/*
 * Puts an emitted count on the notification menu item as its badge and as a plural-resource title
 * built from that same count.
 */
package com.evmemex.page

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R

class HomeRenderNotificationCount(private val owner: HomeControllerViewModel) : Function1<Int, Unit> {

    override fun invoke(it: Int) {
        owner.controller.menuHelper.setBadgeCount(R.id.menu_notification, it)
        owner.controller.menuHelper.setTitle(R.id.menu_notification,
                StringInfo(R.plurals.home_notification_count, arrayOf<Any>(it), it)
        )
    }
}
