package com.evmemex.renderable

/**
 * Utility class used to store the result of the pdf download
 * together with the presenter and the input it came from.
 */
internal data class RenderablePresenterWithResult(
  val presenter: RenderablePresenter<*, *, *>,
  val result: Any,
  val input: Any
)
