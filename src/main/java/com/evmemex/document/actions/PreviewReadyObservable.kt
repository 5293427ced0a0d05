/*
 * Supplies a renderer controller's render events as the stream that signals a ready preview.
 */
package com.evmemex.document.actions

import com.evmemex.renderer.Renderer

import io.reactivex.ObservableSource

import kotlin.Unit

object PreviewReadyObservable : (Renderer.Controller) -> ObservableSource<out Unit> {
    override fun invoke(controller: Renderer.Controller): ObservableSource<out Unit> = controller.observeRenderEvent()
}
