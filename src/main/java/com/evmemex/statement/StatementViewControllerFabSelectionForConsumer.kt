package com.evmemex.statement

import io.reactivex.functions.Function

/**
 * Maps a matching selection to Unit so listeners get a plain event.
 */
private object StatementViewControllerFabSelectionForConsumer : Function<Int, Unit> {
	override fun apply(itemId: Int) {
		// Only the selection event matters; the id is dropped
	}
}
