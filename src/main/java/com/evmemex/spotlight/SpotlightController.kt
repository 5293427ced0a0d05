/*
 * Declares three operations: reload, load for a ScreenName, and attach a BaseController.
 */
package com.evmemex.spotlight

import com.evmemex.controller.BaseController
import com.evmemex.tracking.ScreenName

interface SpotlightController {
    fun reload()

    fun loadForScreenName(screenName: ScreenName)

    fun setBaseController(baseController: BaseController<*>)
}
