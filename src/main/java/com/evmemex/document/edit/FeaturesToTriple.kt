/*
 * Maps each features value to a triple of those features, the presenter's canvas DAO and a
 * two-argument callback.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.CanvasDao
import io.reactivex.functions.Function

internal class FeaturesToTriple(
  private val presenter: EditDocument.Presenter,
  private val viewModel: EditDocument.ViewModel
) : Function<EditDocument.Features, Triple<EditDocument.Features, CanvasDao, (Any?, Any?) -> Unit>> {

  override fun apply(features: EditDocument.Features): Triple<EditDocument.Features, CanvasDao, (Any?, Any?) -> Unit> =
    Triple(features, presenter.canvasDao, { _:Any?, _:Any? -> viewModel.forceReRendering() })
}
