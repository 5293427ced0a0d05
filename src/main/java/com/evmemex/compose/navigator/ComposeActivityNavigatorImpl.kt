/*
 * Turns activity start requests into ActivityEvents and hands them to one collector of
 * activityEvent.
 */
package com.evmemex.compose.navigator

import com.evmemex.compose.navigation.ComposeActivityStarter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class ComposeActivityNavigatorImpl : ComposeActivityNavigator {

    /**
     * With no capacity, trySend succeeds only while a collector is suspended waiting, so a request
     * sent with no one collecting is dropped.
     */
    private val navigationEvents: Channel<ActivityEvent> = Channel()

    override fun startActivity(start: ComposeActivityStarter.() -> Unit): Boolean {
        // Returns false instead of suspending when no receiver is waiting.
        val channelResult = navigationEvents.trySend(ActivityEvent(start))
        return channelResult.isSuccess
    }

    val activityEvent: Flow<ActivityEvent> = navigationEvents.receiveAsFlow()
}
