/*
 * Queues navigation requests as NavigatorEvents for whoever collects destinations. Callers that
 * leave out builder get the interface default, launchSingleTop = true.
 */
package com.evmemex.compose.navigator

import androidx.navigation.NavOptionsBuilder
import com.evmemex.compose.navigation.foundations.Route
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class ComposeNavigatorImpl : ComposeNavigator {
    /**
     * With no capacity, a send succeeds only while a collector is already waiting.
     */
    private val navigationEvents: Channel<NavigatorEvent> = Channel()
    override fun navigateUp(): Boolean {
        val channelResult = navigationEvents.trySend(NavigatorEvent.NavigateUp)
        return channelResult.isSuccess
    }

    override fun navigate(route: Route, builder: NavOptionsBuilder.() -> Unit): Boolean {
        // The Route is unwrapped to its plain string, and builder is kept to be applied later by
        // the receiver.
        val channelResult = navigationEvents.trySend(NavigatorEvent.Directions(route.value, builder))
        return channelResult.isSuccess
    }

    /**
     * Each event goes to a single collector.
     */
    val destinations: Flow<NavigatorEvent> = navigationEvents.receiveAsFlow()
}
