/*
 * Hides the view model's loading indicator whenever a boolean pair arrives, ignoring both values.
 */
package com.evmemex.document.edit

import io.reactivex.functions.Consumer

internal class HideLoadingOnPair(
  private val viewModel: EditDocument.ViewModel
) : Consumer<Pair<Boolean, Boolean>> {

  override fun accept(pair: Pair<Boolean, Boolean>) {
    viewModel.hideLoading()
  }
}
