/*
 * Maps each menu click to Unit, keeping only the event itself.
 */
package com.evmemex.document

import android.view.MenuItem
import io.reactivex.functions.Function

object CopyToMenuItemClick : Function<MenuItem, Unit> {
    override fun apply(menuItem: MenuItem) {}
}
