/*
 * Maps each charge card click to the charge card menu item id.
 */
package com.evmemex.document.actions

import com.evmemex.invoice2goplus.R
import kotlin.Unit

internal val DocumentActionsControllerVmChargeCardClicks: (Unit) -> Int = { R.id.menu_charge_card }
