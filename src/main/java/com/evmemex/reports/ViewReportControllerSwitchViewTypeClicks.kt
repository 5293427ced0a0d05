/*
 * Accepts a view-type switch menu item click and takes no action on it.
 */
package com.evmemex.reports

import android.view.MenuItem

internal object ViewReportControllerSwitchViewTypeClicks :
    (MenuItem) -> Unit {
    override fun invoke(menuItem: MenuItem) {}
}
