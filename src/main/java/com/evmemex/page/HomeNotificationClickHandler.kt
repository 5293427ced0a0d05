/*
 * Maps a menu item click to Unit without acting on the item.
 */
package com.evmemex.page

import android.view.MenuItem
import io.reactivex.functions.Function

object HomeNotificationClickHandler : Function<MenuItem, Unit> {

    override fun apply(p1: MenuItem) {
    }
}
