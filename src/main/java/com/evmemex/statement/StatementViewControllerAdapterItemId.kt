/*
 * Derives a Long item id for a list row from its content, so rows with equal content get equal
 * ids.
 */
package com.evmemex.statement

import com.evmemex.StringInfo
import com.evmemex.document.edit.DocumentComponent

internal object StatementViewControllerAdapterItemId : (List<DocumentComponent.RowElement?>, Int) -> Long {
	override fun invoke(data: List<DocumentComponent.RowElement?>, position: Int): Long {
		// A null row, or further down a document with a null server id, throws
		// NullPointerException.
		val element = data[position]!!
		return when (element) {
			is DocumentComponent.DocumentElement -> element.document.serverId!!.hashCode().toLong()
			is DocumentComponent.LabelRowElement -> (element.label as? StringInfo)?.resId?.toLong() ?: element.label.hashCode().toLong()
			else -> element.hashCode().toLong()
		}
	}

}
