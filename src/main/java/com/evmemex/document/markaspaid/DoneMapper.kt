/*
 * Turns any menu item click into the Done command, ignoring which MenuItem was clicked.
 */
package com.evmemex.document.markaspaid

import android.view.MenuItem

internal object DoneMapper : (MenuItem) -> MarkAsPaidCommand.Done {

    override fun invoke(menuItem: MenuItem): MarkAsPaidCommand.Done {
        return MarkAsPaidCommand.Done
    }
}
