/*
 * Holds a block that runs with a ComposeActivityStarter as its receiver.
 */
package com.evmemex.compose.navigator

import com.evmemex.compose.navigation.ComposeActivityStarter

data class ActivityEvent(val start: ComposeActivityStarter.() -> Unit)
