/*
 * Accepts an export menu item click and takes no action on it.
 */
package com.evmemex.reports

import android.view.MenuItem

internal object ViewReportControllerExportClicks :
    (MenuItem) -> Unit {
    override fun invoke(menuItem: MenuItem) {}
}
