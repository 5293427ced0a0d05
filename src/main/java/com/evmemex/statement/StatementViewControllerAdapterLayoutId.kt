/*
 * Looks up the layout id of the row at a position; a null row throws NullPointerException.
 */
package com.evmemex.statement

import com.evmemex.document.edit.DocumentComponent

internal object StatementViewControllerAdapterLayoutId : (List<DocumentComponent.RowElement?>, Int) -> Int {
	override fun invoke(data: List<DocumentComponent.RowElement?>, position: Int): Int {
		val element = data[position]!!
		return element.layoutId
	}
}
