/*
 * Sends a navigation event to a new sunset controller for each app version it receives, ignoring
 * the value itself.
 */
package com.evmemex.page

import com.evmemex.datastore.model.AppVersion
import com.evmemex.rx.Bus
import com.evmemex.rx.Optional
import io.reactivex.functions.Consumer

internal object SunsetNavigator : Consumer<Optional<AppVersion>> {
    override fun accept(appVersion: Optional<AppVersion>) = Bus.Navigation.send(Bus.Navigation.Event.GoTo(Sunset.Controller()))

}
