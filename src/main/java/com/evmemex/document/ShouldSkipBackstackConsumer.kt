/*
 * Stores each Boolean it receives in the controller's shouldSkipBackstack flag, so each new value
 * replaces the previous one.
 */
package com.evmemex.document

import io.reactivex.functions.Consumer

private class ShouldSkipBackstackConsumer(
        private val viewModel: ControllerViewModel
) : Consumer<Boolean> {
    override fun accept(confirmed: Boolean) {
        viewModel.controller.shouldSkipBackstack = confirmed
    }
}
