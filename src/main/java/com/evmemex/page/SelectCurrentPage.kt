/*
 * Highlights the navigation drawer entry whose tag equals the given controller class, passing
 * false so the entry's click handling is not triggered.
 */
package com.evmemex.page

import com.bluelinelabs.conductor.Controller
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import kotlin.reflect.KClass

class SelectCurrentPage(private val viewModel: ControllerViewModel) : (KClass<Controller>) -> Unit {
    override fun invoke(selectedKlass: KClass<Controller>) {
        val item = viewModel.controller.drawer.drawerItems.firstOrNull { it.tag == selectedKlass }
        // If no drawer item is tagged with this class, the current selection is left unchanged.
        if (item != null) {
            viewModel.controller.drawer.setSelection(item, false)
        }
    }
}
