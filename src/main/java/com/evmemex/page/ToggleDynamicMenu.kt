/*
 * Rebuilds the drawer items on the controller for the requested dynamic menu visibility.
 */
package com.evmemex.page

import kotlin.Unit

class ToggleDynamicMenu(private val viewModel: ControllerViewModel) : (Main.DynamicMenuVisibility) -> Unit {

    override fun invoke(visibility: Main.DynamicMenuVisibility) {
        viewModel.controller.initDrawerItems(visibility)
    }

}
