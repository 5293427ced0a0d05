/*
 * Menu setup callback that enables or disables the payments item from the statement balance in the
 * given view state.
 */
package com.evmemex.statement

import android.view.Menu
import com.evmemex.invoice2goplus.R

internal class StatementViewControllerPaymentsMenuSetup(private val viewState: StatementView.ViewState) : (Menu) -> Unit {
	override fun invoke(menu: Menu) {
		// If the menu lacks the payments item, nothing is changed.
		val menuItem = menu.findItem(R.id.menu_payments)
		menuItem?.apply {
			// Enable payments only when the balance is positive
			val balanceDue = viewState.statementResponse?.statement?.summary?.balance ?: 0L
			// A missing response, statement, summary or balance falls back to 0, so the item is
			// disabled, just as with a balance of -500.
			isEnabled =  balanceDue > 0
		}
	}

}
