/*
 * Accepts an edit menu item click; the lambda body is empty.
 */
package com.evmemex.document.actions

import android.view.MenuItem

internal val DocumentActionsControllerVmEditClicks: (MenuItem) -> Unit = {
}
