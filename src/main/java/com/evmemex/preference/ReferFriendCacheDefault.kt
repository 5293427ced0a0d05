/*
 * Function object returning the shared ReferAFriendResponse.EMPTY value rather than building a new
 * one.
 */
package com.evmemex.preference

import com.evmemex.network.response.ReferAFriendResponse

internal object ReferFriendCacheDefault : () -> ReferAFriendResponse {
    override fun invoke(): ReferAFriendResponse = ReferAFriendResponse.EMPTY
}
