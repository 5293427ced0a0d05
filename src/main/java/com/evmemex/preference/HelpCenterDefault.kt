/*
 * Function object that returns HelpCenterResponse.EMPTY each time it is invoked.
 */
package com.evmemex.preference

import com.evmemex.network.response.HelpCenterResponse

internal object HelpCenterDefault : () -> HelpCenterResponse {
    override fun invoke(): HelpCenterResponse = HelpCenterResponse.EMPTY
}
