/*
 * RxJava mapping function that turns a selected menu item into its integer item id.
 */
package com.evmemex.statement

import android.view.MenuItem
import io.reactivex.functions.Function

private object StatementViewControllerFabSelectionMapper : Function<MenuItem, Int> {
	override fun apply(menuItem: MenuItem): Int {
		return menuItem.itemId
	}
}
