/*
 * Takes an account menu item click and does nothing with it.
 */
package com.evmemex.home

import android.view.MenuItem

private object HomeControllerAccountMenuClick : Function1<MenuItem, Unit> {
    override operator fun invoke(menuItem: MenuItem) { }
}
