/*
 * Turns each remove menu item click into Unit, discarding the item.
 */
package com.evmemex.document

import android.view.MenuItem

import io.reactivex.functions.Function

internal object RemoveMenuItemMapper : Function<MenuItem, Unit> {
    override fun apply(menuItem: MenuItem) {}
}
