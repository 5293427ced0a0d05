/*
 * Returns the integer item id of a menu item, as a reusable function object.
 */
package com.evmemex.uipattern

import android.view.MenuItem

private object BottomSheetMenuItemId: Function1<MenuItem, Int> {
    override fun invoke(menuItem: MenuItem): Int = menuItem.itemId
}
