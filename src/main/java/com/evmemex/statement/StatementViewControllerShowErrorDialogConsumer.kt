package com.evmemex.statement

import io.reactivex.functions.Function

/**
 * Maps the Boolean to Unit for listeners that only need the trigger.
 */
private object StatementViewControllerShowErrorDialogConsumer : Function<Boolean, Unit> {
	override fun apply(value: Boolean) {
		// Only the event matters; the value is dropped
	}
}
