/*
 * Maps each mark as fully paid click to that menu item's id.
 */
package com.evmemex.document.actions

import com.evmemex.invoice2goplus.R
import kotlin.Unit

internal val DocumentActionsControllerVmMarkAsFullyPaidClicks: (Unit) -> Int = { R.id.menu_mark_fully_paid }
