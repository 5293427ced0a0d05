/*
 * A presenter result that also streams the page results it receives.
 */
package com.evmemex.compose.navigator

import com.evmemex.PresenterResult
import kotlinx.coroutines.flow.SharedFlow

interface ComposeControllerResultBridge: PresenterResult<Any> {
    fun onResult(): SharedFlow<ComposePageResult>
}
