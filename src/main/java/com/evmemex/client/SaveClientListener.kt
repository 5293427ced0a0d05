/*
 * Receives a menu item click and performs no action with it.
 */
package com.evmemex.client

import android.view.MenuItem

object SaveClientListener : Function1<MenuItem, Unit> {
    override fun invoke(menuItem: MenuItem) {}
}
