package com.evmemex.trackedtime.appointment

import android.view.MenuItem

/**
 * Takes any menu item and returns Unit; the item is never read.
 */
private val ControllerEdit = { _ : MenuItem ->
    // The menu click is consumed without any action.
}
