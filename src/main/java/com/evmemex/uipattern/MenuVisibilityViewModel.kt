/*
 * View model contract for showing and hiding a menu.
 */
package com.evmemex.uipattern

import com.evmemex.ViewModel

interface MenuVisibilityViewModel : com.evmemex.ViewModel {
    fun showMenu()
    fun hideMenu()
}
