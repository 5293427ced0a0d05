/*
 * Ignores the incoming document and returns the view model's current save state as a Single, so a
 * document stream can switch to it.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document
import io.reactivex.Single
import io.reactivex.functions.Function

internal class CurrentSaveStateSingle(
  private val viewModel: EditDocument.ViewModel
) : Function<Document, Single<DocumentViewModels.SaveState>> {

  override fun apply(document: Document): Single<DocumentViewModels.SaveState> =
    viewModel.getCurrentSaveState()
}
