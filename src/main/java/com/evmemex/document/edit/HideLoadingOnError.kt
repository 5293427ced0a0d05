/*
 * Error handler that hides the loading indicator and otherwise drops the throwable.
 */
package com.evmemex.document.edit

import io.reactivex.functions.Consumer

internal class HideLoadingOnError(
  private val viewModel: EditDocument.ViewModel
) : Consumer<Throwable> {

  override fun accept(throwable: Throwable) {
    viewModel.hideLoading()
  }
}
