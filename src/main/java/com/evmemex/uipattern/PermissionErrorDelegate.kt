package com.evmemex.uipattern

import android.view.View

/**
 * Contract for showing permission error text with a clickable action.
 */
interface PermissionErrorDelegate {
    /**
     * @param text
     * The error text to show
     *
     * @param action
     * Action to be triggered on click
     */
    fun showPermissionError(text: CharSequence, action: (View) -> Unit)
}
