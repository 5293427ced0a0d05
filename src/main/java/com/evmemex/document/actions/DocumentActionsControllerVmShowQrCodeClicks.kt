/*
 * Maps each show QR code click to that menu item's id.
 */
package com.evmemex.document.actions

import com.evmemex.invoice2goplus.R
import kotlin.Unit

internal val DocumentActionsControllerVmShowQrCodeClicks: (Unit) -> Int = { R.id.menu_show_qr_code }
