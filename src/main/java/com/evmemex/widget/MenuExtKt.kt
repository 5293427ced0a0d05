/*
 * MenuItem extensions that forward each call to MenuItemCompat.
 */
package com.evmemex.widget

import android.content.res.ColorStateList
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuItemCompat

fun <T : View?> MenuItem.getActionViewCompat(): T? {
    // Returns null when the item has no action view.
    return MenuItemCompat.getActionView(this) as? T
}

fun MenuItem.expandActionViewCompat(): Boolean {
    return MenuItemCompat.expandActionView(this)
}

fun MenuItem.setOnActionExpandListenerCompat(listener: MenuItemCompat.OnActionExpandListener): MenuItem {
    return MenuItemCompat.setOnActionExpandListener(this, listener)
}

fun MenuItem.setIconTintListCompat(value: ColorStateList?) {
    return MenuItemCompat.setIconTintList(this, value)
}
