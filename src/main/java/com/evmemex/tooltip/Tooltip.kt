/*
 * Tooltip contract whose Anchor targets a view id, a menu-item id, or a dynamic view.
 */
package com.evmemex.tooltip

interface Tooltip {

    val identifier: String
    val title: CharSequence
    val description: CharSequence
    val anchor: Anchor

    sealed class Anchor {
        object DynamicView: Anchor()
        class ViewRes(val viewId: Int): Anchor()
        class MenuItemRes(val menuItemId: Int): Anchor()
    }
}
