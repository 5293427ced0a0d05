package com.evmemex.statement

import android.view.MenuItem
import io.reactivex.functions.Function

/**
 * Maps a preview menu click to Unit for downstream subscribers.
 */
private object StatementViewControllerShowPreviewClicksConsumer : Function<MenuItem, Unit> {
	override fun apply(menuItem: MenuItem) {
		// Only the click event matters; the menu item is dropped
	}

}
