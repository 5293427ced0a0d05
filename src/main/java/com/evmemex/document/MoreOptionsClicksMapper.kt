/*
 * Handles a click on the more-options row by hiding it and starting a layout transition on the
 * controller's view.
 */
package com.evmemex.document

import android.view.View
import android.view.ViewGroup

import androidx.transition.TransitionManager

import io.reactivex.functions.Function

internal class MoreOptionsClicksMapper(private val scope: EditDocumentItem.Controller) : Function<Unit, Boolean> {
    override fun apply(it: Unit): Boolean {
        scope.dataBinding
            .moreOptions
            .root
            .visibility = View.GONE
        TransitionManager.beginDelayedTransition(scope.view as ViewGroup)
        // Emits true on every click, whatever the input.
        return true
    }
}
