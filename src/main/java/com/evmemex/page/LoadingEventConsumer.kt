/*
 * Forwards loading bus events to the view model: show events show the loading indicator, and hide
 * events hide it.
 */
package com.evmemex.page

import com.evmemex.rx.Bus
import io.reactivex.functions.Consumer

internal class LoadingEventConsumer(private val viewModel: Main.ViewModel): Consumer<Bus.Loading.Event> {
    override fun accept(event: Bus.Loading.Event) {
        when (event) {
            is Bus.Loading.Event.ShowLoading -> viewModel.showLoading()
            is Bus.Loading.Event.HideLoading -> viewModel.hideLoading()
        }
    }
}
