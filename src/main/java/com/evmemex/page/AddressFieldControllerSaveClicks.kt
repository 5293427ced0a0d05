/*
 * Receives the save menu item, and the body takes no action on it.
 */
package com.evmemex.page

import android.view.MenuItem

internal object AddressFieldControllerSaveClicks : (MenuItem) -> Unit {
    override fun invoke(menuItem: MenuItem) {}
}
