/*
 * RxJava predicate that passes only menu item ids equal to the id given at construction.
 */
package com.evmemex.statement

import io.reactivex.functions.Predicate

private class StatementViewControllerFabSelectionForPredicate(private val id: Int) : Predicate<Int> {
	override fun test(itemId: Int): Boolean {
		return itemId == id
	}

}
