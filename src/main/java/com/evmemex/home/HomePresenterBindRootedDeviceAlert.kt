/*
 * Ignores the incoming Long, logs a rooted-device error, and hands back the view model's rooted
 * device alert source.
 */
package com.evmemex.home

import io.reactivex.ObservableSource
import timber.log.Timber

internal class HomePresenterBindRootedDeviceAlert(
    private val viewModel: Home.ViewModel
) : (Long) -> ObservableSource<out Boolean> {
    override fun invoke(value: Long): ObservableSource<out Boolean> {
        // The log line is written on every call, before the source is returned.
        Timber.e("Phone rooting warning -- rooted device detected")
        return viewModel.showRootedDeviceAlertDialog
    }
}
