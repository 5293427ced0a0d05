/*
 * Builds a require-info-complete document event from a page result, with the flag set to true.
 */
package com.evmemex.home

import com.evmemex.controller.BaseController
import com.evmemex.home.ui.HomeEvent

internal object RequireInfoCompleteEventMapper :
    (BaseController.PageResult<out Any>) -> HomeEvent.DocumentEvent.DocumentRequireInfoCompleteEvent {
    /**
     * The cast requires the page result's data to be a String, and any other type throws.
     */
    override fun invoke(result: BaseController.PageResult<out Any>) = HomeEvent.DocumentEvent.DocumentRequireInfoCompleteEvent(result.data as String, true)
}
