/*
 * Turns any menu item click into the Undo command, ignoring which MenuItem was clicked.
 */
package com.evmemex.document.markaspaid

import android.view.MenuItem

internal object UndoMapper : (MenuItem) -> MarkAsPaidCommand.Undo {

    override fun invoke(menuItem: MenuItem): MarkAsPaidCommand.Undo {
        return MarkAsPaidCommand.Undo
    }
}
