/*
 * Handles a page result by posting a snackbar notification on the bus confirming that the industry
 * code was saved; the result's value is ignored.
 */
package com.evmemex.document.actions

import com.evmemex.StringInfo
import com.evmemex.controller.BaseController
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import kotlin.Unit

internal val DocumentActionsPresenterBindIndustryCodeSaved: (BaseController.PageResult<out Any>) -> Unit = {
        Bus.Notification.send(
            Bus.Notification.Event.Snackbar(
                text = StringInfo(R.string.industry_code_saved_message)
            )
        )
    }
