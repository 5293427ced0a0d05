package com.evmemex.statement

import com.evmemex.document.edit.DocumentComponent
import io.reactivex.functions.Function

/**
 * Turns the click into a Unit signal for downstream subscribers.
 */
private object StatementViewControllerOnlinePaymentClickConsumer : Function<DocumentComponent.CommonLabelElement, Unit> {
	override fun apply(commonLabelElement: DocumentComponent.CommonLabelElement) {
		// Only the click event matters; the element is dropped
	}

}
