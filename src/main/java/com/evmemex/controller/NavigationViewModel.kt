/*
 * View-model contract for navigation: a stream of navigation events plus one consumer for each
 * event kind, namely go-to, back, bottom sheet, pop-to, restart and compose events.
 */
package com.evmemex.controller

import com.evmemex.Consumer
import com.evmemex.ViewModel
import com.evmemex.rx.Bus
import io.reactivex.Observable

interface NavigationViewModel : com.evmemex.ViewModel {
    val navigationEvent: Observable<Bus.Navigation.Event>
    val handleNavigationGoTo: Consumer<Bus.Navigation.Event.GoTo>
    val handleNavigationBack: Consumer<Bus.Navigation.Event.BACK>
    val handleNavigationBottomSheet: Consumer<Bus.Navigation.Event.BottomSheet>
    val handleNavigationPopTo: Consumer<Bus.Navigation.Event.PopTo>
    val handleNavigationRestart: Consumer<Unit>
    val handleComposeEvent: Consumer<Bus.Compose.Event>
}
