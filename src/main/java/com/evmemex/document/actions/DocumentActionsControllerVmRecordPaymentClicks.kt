/*
 * Maps each record payment click to the record transaction menu id.
 */
package com.evmemex.document.actions

import com.evmemex.invoice2goplus.R
import kotlin.Unit

internal val DocumentActionsControllerVmRecordPaymentClicks: (Unit) -> Int = { R.id.menu_record_transaction }
